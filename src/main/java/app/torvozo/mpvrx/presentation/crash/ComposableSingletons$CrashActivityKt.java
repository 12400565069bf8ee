/*
 * Builds four ComposableLambdaImpl instances once, when the class is first initialized, and keeps
 * them in static fields so every caller reuses the same objects. Each one wraps a function chosen
 * by an integer selector, together with a key number and a false flag.
 */
package app.torvozo.mpvrx.presentation.crash;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.torvozo.mpvrx.di.DomainModuleKt$$ExternalSyntheticLambda1;

public abstract class ComposableSingletons$CrashActivityKt {
    public static final ComposableLambdaImpl lambda$1078453568;
    public static final ComposableLambdaImpl _lambda$_853529783;
    public static final ComposableLambdaImpl lambda$912080505;
    public static final ComposableLambdaImpl _lambda$_261098137;

    static {
        BadgeKt$$ExternalSyntheticLambda0 function3 = new BadgeKt$$ExternalSyntheticLambda0(10);
        ComposableLambdaImpl composableLambdaImpl = new ComposableLambdaImpl(1078453568, false, function3);
        lambda$1078453568 = composableLambdaImpl;
        BadgeKt$$ExternalSyntheticLambda0 function32 = new BadgeKt$$ExternalSyntheticLambda0(11);
        ComposableLambdaImpl composableLambdaImpl2 = new ComposableLambdaImpl(-853529783, false, function32);
        _lambda$_853529783 = composableLambdaImpl2;
        // This third lambda comes from DomainModuleKt$$ExternalSyntheticLambda1 with selector 29,
        // while the other three use BadgeKt$$ExternalSyntheticLambda0 with selectors 10, 11 and
        // 12.
        DomainModuleKt$$ExternalSyntheticLambda1 function33 = new DomainModuleKt$$ExternalSyntheticLambda1(29);
        ComposableLambdaImpl composableLambdaImpl3 = new ComposableLambdaImpl(912080505, false, function33);
        lambda$912080505 = composableLambdaImpl3;
        BadgeKt$$ExternalSyntheticLambda0 function34 = new BadgeKt$$ExternalSyntheticLambda0(12);
        ComposableLambdaImpl composableLambdaImpl4 = new ComposableLambdaImpl(-261098137, false, function34);
        _lambda$_261098137 = composableLambdaImpl4;
    }
}
