package app.torvozo.mpvrx.ui.mediainfo;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.torvozo.mpvrx.ui.lua.ComposableSingletons$LuaScriptsUiKt$$ExternalSyntheticLambda0;

/**
 * Each field wraps the shared lambda class, picked by the tag 26 to 29. The first argument is the
 * group key and false marks the lambda as untracked. Keep each tag paired with its key, or a slot
 * shows another body.
 */
public abstract class ComposableSingletons$MediaInfoActivityKt {
    public static final ComposableLambdaImpl lambda$1262907510;
    public static final ComposableLambdaImpl lambda$1087308480;
    public static final ComposableLambdaImpl lambda$2056431991;
    public static final ComposableLambdaImpl _lambda$_453286510;

    static {
        ComposableSingletons$LuaScriptsUiKt$$ExternalSyntheticLambda0 content26 = new ComposableSingletons$LuaScriptsUiKt$$ExternalSyntheticLambda0(26);
        lambda$1262907510 = new ComposableLambdaImpl(1262907510, false, content26);
        ComposableSingletons$LuaScriptsUiKt$$ExternalSyntheticLambda0 content27 = new ComposableSingletons$LuaScriptsUiKt$$ExternalSyntheticLambda0(27);
        lambda$1087308480 = new ComposableLambdaImpl(1087308480, false, content27);
        ComposableSingletons$LuaScriptsUiKt$$ExternalSyntheticLambda0 content28 = new ComposableSingletons$LuaScriptsUiKt$$ExternalSyntheticLambda0(28);
        lambda$2056431991 = new ComposableLambdaImpl(2056431991, false, content28);
        ComposableSingletons$LuaScriptsUiKt$$ExternalSyntheticLambda0 content29 = new ComposableSingletons$LuaScriptsUiKt$$ExternalSyntheticLambda0(29);
        _lambda$_453286510 = new ComposableLambdaImpl(-453286510, false, content29);
    }
}
