/*
 * Serializer for OpenAiUsage, reached through the static INSTANCE, mapping its two int fields to
 * the elements prompt_tokens and completion_tokens. The static block creates a descriptor with two
 * elements, both marked optional, so input may leave out either one. deserialize collects elements
 * in whatever order they arrive, sets a mask bit for each one found and passes the mask to the
 * OpenAiUsage constructor, which zeroes every field whose bit is clear. serialize skips a zero
 * field unless the encoder requests default values.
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

public final class OpenAiUsage$$serializer implements GeneratedSerializer {
    public static final OpenAiUsage$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    public OpenAiUsage$$serializer() {
    }

    static {
        OpenAiUsage$$serializer openAiUsage$$serializer = new OpenAiUsage$$serializer();
        INSTANCE = openAiUsage$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.torvozo.mpvrx.repository.ai.OpenAiUsage", openAiUsage$$serializer, 2);
        // Indexes come from insertion order: prompt_tokens is 0 and completion_tokens is 1, which
        // the switch cases and mask bits 1 and 2 rely on.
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
            // A result of -1 means the structure has no more elements and stops the loop.
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (iDecodeElementIndex) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    promptTokens = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 0);
                    // Example: input with prompt_tokens 12 and no completion_tokens leaves
                    // seenMask at 1, producing OpenAiUsage(promptTokens=12, completionTokens=0).
                    seenMask |= 1;
                    break;
                case 1:
                    completionTokens = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                default:
                    // Unknown field index
                    Gson$$ExternalSyntheticBUOutline0.m(iDecodeElementIndex);
                    return null;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // The constructor reads the mask bits itself, so the mask decides which decoded values
        // survive.
        return new OpenAiUsage(seenMask, promptTokens, completionTokens);
    }

    public final void serialize(Encoder encoder, Object value) {
        // A null value throws NullPointerException here, before the cast.
        value.getClass();
        OpenAiUsage self = (OpenAiUsage) value;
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
        // One IntSerializer instance serves both elements, in index order.
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{intSerializer, intSerializer};
    }
}
