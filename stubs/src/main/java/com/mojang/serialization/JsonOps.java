// Stand-in for Mojang's codec library (com.mojang.serialization): reads Gson's JSON tree.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.stream.Stream;

/**
 * Only reading is offered here, while Mojang's JsonOps also builds JSON elements for encoding.
 */
public class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();

	protected JsonOps() {
	}

	@Override
	public DataResult<String> getStringValue(JsonElement input) {
		return input instanceof JsonPrimitive primitive && primitive.isString()
				? DataResult.success(primitive.getAsString()) : DataResult.error(() -> "Not a string: " + input);
	}

	@Override
	public DataResult<Number> getNumberValue(JsonElement input) {
		return input instanceof JsonPrimitive primitive && primitive.isNumber()
				? DataResult.success(primitive.getAsNumber()) : DataResult.error(() -> "Not a number: " + input);
	}

	@Override
	public DataResult<Stream<JsonElement>> getStream(JsonElement input) {
		return input.isJsonArray()
				? DataResult.success(input.getAsJsonArray().asList().stream()) : DataResult.error(() -> "Not a json array: " + input);
	}

	@Override
	public DataResult<Stream<Map.Entry<JsonElement, JsonElement>>> getMapValues(JsonElement input) {
		return input.isJsonObject()
				? DataResult.success(input.getAsJsonObject().entrySet().stream().map(entry -> Map.entry(new JsonPrimitive(entry.getKey()), entry.getValue())))
				: DataResult.error(() -> "Not a JSON object: " + input);
	}

	@Override
	public DataResult<JsonElement> get(JsonElement input, String key) {
		JsonElement value = input.isJsonObject() ? input.getAsJsonObject().get(key) : null;
		return value != null ? DataResult.success(value) : DataResult.error(() -> "No key " + key + " in " + input);
	}
}
