/*
 * Three named constants with no fields or behavior beyond name.
 */
package app.torvozo.mpvrx.repository.ai;

public enum AiTask {
    RENAME,
    SUBTITLE_FORMAT,
    TRANSLATE;

    private AiTask() {
    }
}
