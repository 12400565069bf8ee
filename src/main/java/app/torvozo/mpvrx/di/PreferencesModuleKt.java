package app.torvozo.mpvrx.di;

import app.torvozo.mpvrx.MainActivity$$ExternalSyntheticLambda12;

import org.koin.core.module.Module;

/**
 * Builds the Koin module for preferences once, on class initialization, by passing a fresh Module
 * to a configuring lambda.
 */
public abstract class PreferencesModuleKt {

    public static final Module PreferencesModule;

    static {
        MainActivity$$ExternalSyntheticLambda12 lambda = new MainActivity$$ExternalSyntheticLambda12(
                24);
        Module module = new Module();
        // The module is filled before the static field exposes it.
        lambda.invoke(module);
        PreferencesModule = module;
    }
}
