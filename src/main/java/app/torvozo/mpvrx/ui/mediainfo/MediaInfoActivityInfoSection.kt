/*
 * Named group of properties whose toString reports itself as InfoSection, not the class name.
 */
package app.torvozo.mpvrx.ui.mediainfo

data class MediaInfoActivityInfoSection(
    val name: String,
    val properties: List<InfoSectionProperty>,
) {
    override fun toString(): String = "InfoSection(name=$name, properties=$properties)"
}
