/*
 * Reads all text from a reader, splits each line longer than textwidth into pieces of that width,
 * and exposes the pieces along with their count.
 */
package com.melbenix.ngsk.constants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class TextProperty {


    ///// this is for splitting a text file //////
    private String context[];
    private int heigt;

    public TextProperty(int textwidth, InputStreamReader is) throws Exception {

        List<String> lines = new ArrayList<>();
        BufferedReader br = new BufferedReader(is);
        while (true) {
            String current = br.readLine();
            if (current == null)
                break;

            // Example with textwidth 4: "abcdefghij" yields "abcd", "efgh", then the remainder
            // "ij". A line of exactly 4 characters or an empty line is kept as one entry.
            // textwidth must be positive for pos to advance.
            if (current.length() > textwidth) {
                int pos = 0;
                int tmppos;
                while ((tmppos = pos + textwidth) <= current.length()) {
                    lines.add(current.substring(pos, tmppos));
                    pos = pos + textwidth;
                }
                if (pos < current.length()) {
                    lines.add(current.substring(pos, current.length()));
                }

            } else {
                lines.add(current);
            }
        }
        context = lines.toArray(new String[0]);
        heigt = lines.size();
        is.close();
        br.close();
    }

    public int getHeigt() {
        return heigt;
    }

    public String[] getContext() {
        return context;
    }


}
