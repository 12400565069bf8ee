// Stand-in for androidx.media3, which is not served here: what was exported, handed to the Transformer's listeners;
// here one edited item.
package androidx.media3.transformer;

public final class Composition {
    final EditedMediaItem editedMediaItem;

    Composition(EditedMediaItem editedMediaItem) {
        this.editedMediaItem = editedMediaItem;
    }
}
