/*
 * Hooks the end of Cobblemon's GraalShowdownUnbundler.attemptUnbundle to merge the bundled
 * abilities, then moves, into the unpacked Showdown files.
 */
package com.privoto.lightbattles.mixin;

import com.cobblemon.mod.common.battles.runner.graal.GraalShowdownUnbundler;
import com.privoto.lightbattles.LightBattles;
import com.privoto.lightbattles.ShowdownInjector;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GraalShowdownUnbundler.class)
public class ShowdownUnbundlerMixin {

    @Inject(method = "attemptUnbundle",
            at = @At("TAIL"),
            remap = false)
    protected void injectAttemptUnbundleMethod(CallbackInfo ci) {
        // Abilities run before moves; any error that escapes is logged with its stack trace and
        // skips the rest, and it is not passed back to the unbundler.
        try {
            LightBattles.LOGGER.info("Injecting lightbattles resources to the showdown files");
            ShowdownInjector.injectAbilities();
            ShowdownInjector.injectMoves();
        }
        catch (Throwable e) {
            LightBattles.LOGGER.error(e.getMessage(), e);
        }
    }
}
