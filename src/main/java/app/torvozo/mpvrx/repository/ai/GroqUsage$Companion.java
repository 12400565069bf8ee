/*
 * Gives access to the shared GroqUsage$$serializer.INSTANCE through serializer().
 */
package app.torvozo.mpvrx.repository.ai;

import kotlinx.serialization.KSerializer;

public final class GroqUsage$Companion {
    public final KSerializer serializer() {
        return GroqUsage$$serializer.INSTANCE;
    }
}
