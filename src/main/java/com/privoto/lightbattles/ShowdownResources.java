/*
 * Loads the names of resources to inject from JSON string arrays bundled as abilities.json and
 * moves.json under RESOURCES_PATH. Each getter parses its array with the shared Gson and returns
 * it as a list. ShowdownInjector uses the same base path to find each name's .js file.
 */
package com.privoto.lightbattles;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

public class ShowdownResources {

    public static final Gson GSON = new Gson();
    public static final String RESOURCES_PATH = "/assets/" + LightBattles.ID + "/showdown/";

    public static List<String> getAbilities() throws Throwable {
        try (
            InputStream abilitiesStream = ShowdownResources.class.getResourceAsStream(RESOURCES_PATH + "abilities.json");
            InputStreamReader inputStreamReader = new InputStreamReader(abilitiesStream);
        ) {
            // An empty JSON array yields an empty list, which the injector reports as nothing
            // specified.
            return Arrays.stream(GSON.fromJson(inputStreamReader, String[].class)).toList();
        }
    }

    public static List<String> getMoves() throws Throwable {
        try (
                InputStream movesStream = ShowdownResources.class.getResourceAsStream(RESOURCES_PATH + "moves.json");
                InputStreamReader inputStreamReader = new InputStreamReader(movesStream);
        ) {
            return Arrays.stream(GSON.fromJson(inputStreamReader, String[].class)).toList();
        }
    }
}
