/*
 * Two save-location choices: CURRENT_FOLDER or MOVIES_COMPRESSOR.
 */
package app.torvozo.mpvrx.ui.browser.dialogs;

public enum VideoCompressorSaveMode {
    CURRENT_FOLDER,
    MOVIES_COMPRESSOR
}
