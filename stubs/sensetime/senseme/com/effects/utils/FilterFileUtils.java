// Stands in for the SenseTime SenseME effects module's FilterFileUtils (sensetime.senseme.com.effects.utils),
// which no registry serves: the filters of a group, "original" (no filter) first, then one per file
// in the group's assets folder, named by the file.
package sensetime.senseme.com.effects.utils;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

import beauty.effects.ui.view.model.FilterItem;

public class FilterFileUtils {
    public static ArrayList<FilterItem> getFilterItems(Context context, String group) {
        ArrayList<FilterItem> items = new ArrayList<>();
        items.add(new FilterItem("original", null, ""));
        try {
            String[] files = context.getAssets().list(group);
            if (files != null) {
                for (String file : files) {
                    int dot = file.lastIndexOf('.');
                    items.add(new FilterItem(dot > 0 ? file.substring(0, dot) : file, null, group + "/" + file));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return items;
    }
}
