package app.torvozo.mpvrx.di;

import app.torvozo.mpvrx.MainActivity$$ExternalSyntheticLambda12;

import org.koin.core.module.Module;

/**
 * Builds the Koin module for file management once, on class initialization, by passing a fresh
 * Module to a configuring lambda.
 */
public abstract class FileManagerModuleKt {

    public static final Module FileManagerModule;

    static {
        MainActivity$$ExternalSyntheticLambda12 lambda = new MainActivity$$ExternalSyntheticLambda12(
                23);
        Module module = new Module();
        // The module is filled before the static field exposes it.
        lambda.invoke(module);
        FileManagerModule = module;
    }
}
