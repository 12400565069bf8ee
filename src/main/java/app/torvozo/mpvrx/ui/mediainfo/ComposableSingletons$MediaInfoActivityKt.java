/*
 * Holds four composable lambdas that the static initialiser creates once and that every caller
 * shares. Each one wraps a LuaScriptsUiLambda chosen by its own selector.
 */
package app.torvozo.mpvrx.ui.mediainfo;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.torvozo.mpvrx.ui.lua.LuaScriptsUiLambda;

public abstract class ComposableSingletons$MediaInfoActivityKt {
    public static final ComposableLambdaImpl lambda$1262907510;
    public static final ComposableLambdaImpl lambda$1087308480;
    public static final ComposableLambdaImpl lambda$2056431991;
    public static final ComposableLambdaImpl _lambda$_453286510;

    static {
        // Each ComposableLambdaImpl gets a fixed integer key and false as its second argument. The
        // field with the underscore prefix holds the one whose key is negative.
        LuaScriptsUiLambda content26 = new LuaScriptsUiLambda(26);
        lambda$1262907510 = new ComposableLambdaImpl(1262907510, false, content26);
        LuaScriptsUiLambda content27 = new LuaScriptsUiLambda(27);
        lambda$1087308480 = new ComposableLambdaImpl(1087308480, false, content27);
        LuaScriptsUiLambda content28 = new LuaScriptsUiLambda(28);
        lambda$2056431991 = new ComposableLambdaImpl(2056431991, false, content28);
        LuaScriptsUiLambda content29 = new LuaScriptsUiLambda(29);
        _lambda$_453286510 = new ComposableLambdaImpl(-453286510, false, content29);
    }
}
