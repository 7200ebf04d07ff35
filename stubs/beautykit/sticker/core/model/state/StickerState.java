// Stands in for a model of the SenseTime SenseME effects module (here under beautykit), which no
// registry serves: whether a sticker's file is at hand, on its way or not.
package beautykit.sticker.core.model.state;

public enum StickerState {
    NORMAL_STATE, LOADING_STATE, DONE_STATE
}
