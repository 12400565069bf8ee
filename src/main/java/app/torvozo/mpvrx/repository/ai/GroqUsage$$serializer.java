/*
 * Serializer for GroqUsage, shared through the static INSTANCE, mapping its two int fields to the
 * elements prompt_tokens and completion_tokens. The static block builds a two-element descriptor
 * in which both elements are marked optional, so either may be missing from input. deserialize
 * reads elements in any order, records which ones appeared in a bit mask and hands that mask to
 * the GroqUsage constructor, which stores zero for any field not seen. serialize writes a field
 * only when it is nonzero or the encoder asks for default values.
 */
package app.torvozo.mpvrx.repository.ai;

import com.google.gson.Gson$$ExternalSyntheticBUOutline0;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class GroqUsage$$serializer implements GeneratedSerializer {
    public static final GroqUsage$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    public GroqUsage$$serializer() {
    }

    static {
        GroqUsage$$serializer groqUsage$$serializer = new GroqUsage$$serializer();
        INSTANCE = groqUsage$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.torvozo.mpvrx.repository.ai.GroqUsage", groqUsage$$serializer, 2);
        // Element indexes follow insertion order: prompt_tokens is 0 and completion_tokens is 1,
        // matching both the switch cases and the mask bits 1 and 2.
        pluginGeneratedSerialDescriptor.addElement("prompt_tokens", true);
        pluginGeneratedSerialDescriptor.addElement("completion_tokens", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        int seenMask = 0;
        int promptTokens = 0;
        int completionTokens = 0;
        while (decoding) {
            // The decoder returns -1 once no elements remain, which ends the loop.
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (iDecodeElementIndex) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    promptTokens = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    completionTokens = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 1);
                    // Example: input holding only completion_tokens 7 leaves seenMask at 2 and
                    // promptTokens at 0, producing GroqUsage(promptTokens=0, completionTokens=7).
                    seenMask |= 2;
                    break;
                default:
                    // Unknown field index
                    Gson$$ExternalSyntheticBUOutline0.m(iDecodeElementIndex);
                    return null;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // The mask, not the local values, decides what the object keeps, since the constructor
        // checks the bits itself.
        return new GroqUsage(seenMask, promptTokens, completionTokens);
    }

    public final void serialize(Encoder encoder, Object value) {
        // The getClass call throws NullPointerException for a null value before the cast.
        value.getClass();
        GroqUsage self = (GroqUsage) value;
        int completionTokens = self.completionTokens;
        int promptTokens = self.promptTokens;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Default values are written only when the format asks for them.
        if (output.shouldEncodeElementDefault(desc, 0) || promptTokens != 0) {
            output.encodeIntElement(desc, 0, promptTokens);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || completionTokens != 0) {
            output.encodeIntElement(desc, 1, completionTokens);
        }
        output.endStructure(desc);
    }

    public final KSerializer[] childSerializers() {
        // The same IntSerializer covers both elements, listed in index order.
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{intSerializer, intSerializer};
    }
}
