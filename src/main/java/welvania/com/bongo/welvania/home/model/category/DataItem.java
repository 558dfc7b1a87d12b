package welvania.com.bongo.welvania.home.model.category;

/**
 * A portal category item, read with the fields of the drawer item.
 */
public class DataItem extends welvania.com.bongo.welvania.home.model.drawer.DataItem {
}
