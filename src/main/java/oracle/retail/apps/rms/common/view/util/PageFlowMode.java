package oracle.retail.apps.rms.common.view.util;

/**
 * The mode a task flow runs in.
 */
public enum PageFlowMode {
    CREATE, EDIT, VIEW;

    /** The mode of that name, in any case. */
    public static PageFlowMode fromString(String mode) {
        return valueOf(mode.toUpperCase());
    }

    public String getPageFlowModeAsString() {
        return name();
    }

    public boolean isCreateMode() {
        return this == CREATE;
    }
}
