package com.brisarix.reverie_gear;

import net.neoforged.fml.ExampleHost;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Boots Mixin as the host does, before any test class (and so any Silent Gear class) loads.
public class MixinBoot implements LauncherSessionListener {
    /**
     * Runs once when the launcher session opens. The checked failure is rethrown unchecked because
     * this method cannot declare it.
     */
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            ExampleHost.bootMixin();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
