package app.torvozo.mpvrx.ui.preferences

/** Content type for the import selection list: every item shares the same (null) type. */
class ImportSelectionItemContentType(private val items: ArrayList<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The lookup still throws IndexOutOfBoundsException for an index outside the list.
        items[index]
        return null
    }
}
