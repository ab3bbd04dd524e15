// Stand-in for Mojang's DataFixerUpper Codec: encodes a value to JSON (Gson) and decodes it back.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public record Codec<A>(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
    public static final Codec<String> STRING = new Codec<>(JsonPrimitive::new, JsonElement::getAsString);

    public JsonElement encode(A value) { return encoder.apply(value); }
    /**
     * Gives the value itself with no error result, unlike DataFixerUpper, whose decode returns a
     * DataResult.
     */
    public A decode(JsonElement json) { return decoder.apply(json); }

    /** A JSON object: each key through the key codec, each value through the value codec. */
    public static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>(map -> {
            JsonObject json = new JsonObject();
            map.forEach((k, v) -> json.add(keyCodec.encode(k).getAsString(), valueCodec.encode(v)));
            return json;
        }, json -> {
            Map<K, V> map = new LinkedHashMap<>();
            json.getAsJsonObject().entrySet().forEach(e -> map.put(keyCodec.decode(new JsonPrimitive(e.getKey())), valueCodec.decode(e.getValue())));
            return map;
        });
    }

    public <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new Codec<>(s -> encode(from.apply(s)), json -> to.apply(decode(json)));
    }
}
