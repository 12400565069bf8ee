/*
 * Hand-written kotlinx serializer for MpvHelpScreen with one optional, nullable field,
 * initialFilter, at element index 0. Encoding skips a null filter unless the format wants
 * defaults, and decoding starts from null, so an absent field yields a screen with no filter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.editor

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
object MpvHelpScreenSerializer : KSerializer<MpvHelpScreen> {
  /**
   * The serial name and element index 0 must stay in step across the descriptor, serialize and
   * deserialize.
   */
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("app.torvozo.mpvrx.ui.editor.MpvHelpScreen") {
      element(
        "initialFilter",
        HelpEntryKind.serializer().nullable.descriptor,
        isOptional = true,
      )
    }

  override fun serialize(encoder: Encoder, value: MpvHelpScreen) {
    encoder.encodeStructure(descriptor) {
      // A null filter is the default and is only written when the format asks for defaults
      if (shouldEncodeElementDefault(descriptor, 0) || value.initialFilter != null) {
        encodeNullableSerializableElement(
          descriptor = descriptor,
          index = 0,
          serializer = HelpEntryKind.serializer().nullable,
          value = value.initialFilter,
        )
      }
    }
  }

  override fun deserialize(decoder: Decoder): MpvHelpScreen =
    decoder.decodeStructure(descriptor) {
      var initialFilter: HelpEntryKind? = null
      // Reads elements in whatever order the format yields until DECODE_DONE; a repeated key
      // overwrites, with the earlier value passed as previousValue.
      while (true) when (val idx = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break
        0 ->
          initialFilter =
            decodeNullableSerializableElement(
              descriptor = descriptor,
              index = 0,
              deserializer = HelpEntryKind.serializer().nullable,
              previousValue = initialFilter,
            )
        else -> throw UnknownFieldException(idx)
      }
      // Reached only after DECODE_DONE, since any index other than 0 has already thrown
      // UnknownFieldException.
      MpvHelpScreen(initialFilter)
    }
}
