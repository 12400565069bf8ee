/*
 * Exposes the shared OpenAiUsage$$serializer.INSTANCE through serializer().
 */
package app.torvozo.mpvrx.repository.ai;

import kotlinx.serialization.KSerializer;

public final class OpenAiUsage$Companion {
    public final KSerializer serializer() {
        return OpenAiUsage$$serializer.INSTANCE;
    }
}
