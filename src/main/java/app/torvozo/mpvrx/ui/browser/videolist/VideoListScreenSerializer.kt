/*
 * Turns a VideoListScreen to and from any kotlinx.serialization format as a structure with two
 * string elements, bucketId and folderName, both marked required. The descriptor's element order
 * fixes the indices 0 and 1 that childSerializers, deserialize and serialize all rely on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.torvozo.mpvrx.ui.browser.videolist

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object VideoListScreenSerializer : GeneratedSerializer<VideoListScreen> {
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("app.torvozo.mpvrx.ui.browser.videolist.VideoListScreen", this, 2)

    init {
        descriptor.addElement("bucketId", false)
        descriptor.addElement("folderName", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): VideoListScreen {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        var decoding = true
        // Bit mask of the elements that were present in the input.
        var seenFields = 0
        var bucketId: String? = null
        var folderName: String? = null

        while (decoding) {
            // Reads elements in whatever order the input gives until the index -1 marks the end;
            // an index past 1 throws UnknownFieldException.
            when (val element = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    bucketId = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    folderName = compositeDecoder.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
                else -> throw UnknownFieldException(element)
            }
        }

        // Closes the structure only after the loop has consumed every element.
        compositeDecoder.endStructure(descriptor)

        // The mask and possibly null values go to the constructor as they are, e.g. 3 when both
        // fields arrived, 1 when only bucketId did.
        return VideoListScreen(seenFields, bucketId, folderName)
    }

    override fun serialize(
        encoder: Encoder,
        value: VideoListScreen,
    ) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // Both elements are always written, in index order.
        compositeEncoder.encodeStringElement(descriptor, 0, value.bucketId)
        compositeEncoder.encodeStringElement(descriptor, 1, value.folderName)

        compositeEncoder.endStructure(descriptor)
    }
}
