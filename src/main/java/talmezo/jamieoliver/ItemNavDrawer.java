/*
 * A drawer entry whose final fields are fixed at construction; the adapter shows title as the
 * row's text and icon as a drawable resource id.
 */
package talmezo.jamieoliver;

/**
 * One drawer row: its title and the drawable id of its icon.
 */
public class ItemNavDrawer {
	private final String title;
	private final int icon;

	public ItemNavDrawer(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}
}
