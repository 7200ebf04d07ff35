// Stands in for a model of the SenseTime SenseME effects module (here under beauty.effects), which
// no registry serves: one beauty adjustment, its name, icons and value.
package beauty.effects.ui.view.model;

import android.graphics.Bitmap;

public class BeautyItem {
    private final String description;
    private final Bitmap icon;
    private final Bitmap selectedIcon;
    private int value;

    public BeautyItem(String description, Bitmap icon, Bitmap selectedIcon) {
        this.description = description;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
    }

    public String getDescription() {
        return description;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public Bitmap getSelectedIcon() {
        return selectedIcon;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
