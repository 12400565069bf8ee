/*
 * Compression presets: three fixed levels plus a custom choice.
 */
package app.torvozo.mpvrx.ui.browser.dialogs;

public enum VideoCompressionPreset {
    HIGH,
    MEDIUM,
    LOW,
    CUSTOM
}
