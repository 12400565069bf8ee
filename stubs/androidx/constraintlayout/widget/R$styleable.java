// Stand-in for constraintlayout's R.styleable, which is not served here: the attributes of a <State>
// element (its id and the layout that holds its constraints), under the binary name the R8-form
// caller imports.
package androidx.constraintlayout.widget;

public final class R$styleable {
    public static final int[] State = {android.R.attr.id, app.torvozo.mpvrx.R.attr.constraints};

    private R$styleable() {}
}
