/*
 * Boxed Integer constants for levels 1, 2 and 3.
 */
package oracle.retail.apps.rms.foundation.item.model.itemsetup.common.applicationmodule;

public class ItemSetupConstants {
    public static final Integer LEVEL_1 = 1;
    public static final Integer LEVEL_2 = 2;
    public static final Integer LEVEL_3 = 3;
}
