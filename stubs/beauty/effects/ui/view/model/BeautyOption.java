// Stands in for a model of the SenseTime SenseME effects module (here under beauty.effects), which
// no registry serves: one group of beauty adjustments.
package beauty.effects.ui.view.model;

public class BeautyOption {
    public String name;

    public BeautyOption(String name) {
        this.name = name;
    }
}
