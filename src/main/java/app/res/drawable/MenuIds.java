package app.res.drawable;

/**
 * Holds menu IDs. Every value starts with 0x7f0d, which keeps them apart from the 0x7f09 view IDs.
 */
public final class MenuIds {

    /**
     * Set in the static block, so it is not a compile-time constant.
     */
    public static final int menu_confirm;

    public static final int ucrop_menu_activity = 0x7f0d0017;

    // Assigned at class initialization, so this is not a compile-time constant.
    static {
        // 0x7f0d000c is lower than ucrop_menu_activity, which matches the name order.
        menu_confirm = 0x7f0d000c;
    }
}
