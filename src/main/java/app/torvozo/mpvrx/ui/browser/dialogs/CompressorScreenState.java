/*
 * Lists the four states of the compressor screen: config, compressing, result and error.
 */
package app.torvozo.mpvrx.ui.browser.dialogs;

public enum CompressorScreenState {
    CONFIG,
    COMPRESSING,
    RESULT,
    ERROR
}
