package usda.weru.util.table;

/**
 * A named report view of a {@link WepsTable}: the detail report window lists one for each report
 * in its drop-down. The window that fills the list is not part of this program.
 */
public class FilterSet {
}
