// Stand-in for the game with Fabric Loader and Mixin: starts the mod as the game would. It calls the
// entrypoints that fabric.mod.json names, runs Cobblemon's unbundling, and then calls each loaded
// mixin's @Inject handler for the TAIL of attemptUnbundle, the call that Mixin weaves in there.
package net.fabricmc.loader;

import com.cobblemon.mod.common.battles.runner.graal.GraalShowdownUnbundler;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class GameStart {

    public static void main(String[] args) throws Exception {
        JsonObject mod = readJson("fabric.mod.json");
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(Class.forName(entrypoint.getAsString()))).onInitialize();
        }
        // Fabric Loader runs client entrypoints only on the client; this stub always runs them,
        // right after the main ones.
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(Class.forName(entrypoint.getAsString()))).onInitializeClient();
        }

        List<Class<?>> mixinClasses = new ArrayList<>();
        for (JsonElement configName : mod.getAsJsonArray("mixins")) {
            JsonObject config = readJson(configName.getAsString());
            for (String side : List.of("mixins", "client")) {
                if (config.has(side)) {
                    for (JsonElement mixin : config.getAsJsonArray(side)) {
                        mixinClasses.add(Class.forName(config.get("package").getAsString() + "." + mixin.getAsString()));
                    }
                }
            }
        }

        new GraalShowdownUnbundler().attemptUnbundle();
        for (Class<?> mixinClass : mixinClasses) {
            for (Method method : mixinClass.getDeclaredMethods()) {
                Inject inject = method.getAnnotation(Inject.class);
                if (inject != null && Arrays.asList(inject.method()).contains("attemptUnbundle")
                        && Arrays.stream(inject.at()).map(At::value).anyMatch("TAIL"::equals)) {
                    method.setAccessible(true);
                    // Mixin merges the handler into the target class and runs it inside
                    // attemptUnbundle on that object; this stub instead calls it afterwards on a
                    // new instance of the mixin class.
                    method.invoke(create(mixinClass), new CallbackInfo("attemptUnbundle", false));
                }
            }
        }
    }

    private static JsonObject readJson(String resourceName) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(GameStart.class.getResourceAsStream("/" + resourceName))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Object create(Class<?> type) throws Exception {
        return type.getDeclaredConstructor().newInstance();
    }
}
