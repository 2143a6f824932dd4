package converter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Room type converter that stores a list of strings as a JSON array in one TEXT column (the
 * feelings and activities of a mood-journal entry). Null stays null both ways.
 */
public final class StringListConverter {

    public String fromList(List<String> list) {
        return list == null ? null : new JSONArray(list).toString();
    }

    public List<String> toList(String value) {
        if (value == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(value);
            List<String> list = new ArrayList<String>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
            return list;
        } catch (JSONException e) {
            throw new IllegalStateException("Not a string list: " + value, e);
        }
    }
}
