/*
 * Holds one final title; equals is not overridden, so MyDatabase matches beans by their title
 * text.
 */
package talmezo.jamieoliver;

/**
 * One note: the title that MyDatabase stores and ListViewAdapter shows.
 */
public class MyBean {
	private final String title;

	public MyBean(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
