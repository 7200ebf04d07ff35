// Stands in for a model of the SenseTime SenseME effects module (here under beauty.effects), which
// no registry serves: one filter, its name, icon and style file.
package beauty.effects.ui.view.model;

import android.graphics.Bitmap;

public class FilterItem {
    public String name;
    public Bitmap icon;
    public String style;

    public FilterItem(String name, Bitmap icon, String style) {
        this.name = name;
        this.icon = icon;
        this.style = style;
    }
}
