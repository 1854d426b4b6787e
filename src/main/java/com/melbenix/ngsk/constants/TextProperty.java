package com.melbenix.ngsk.constants;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class TextProperty {


    ///// this is for splitting a text file //////
    private String context[];
    private int heigt;

    public TextProperty(int textwidth, InputStreamReader is) throws Exception {

        context = new String[1024];
        int i = 0;
        BufferedReader br = new BufferedReader(is);
        while (true) {
            String current = br.readLine();
            if (current == null)
                break;

            if (current.length() > textwidth) {
                int pos = 0;
                int tmppos;
                while ((tmppos = pos + textwidth) <= current.length()) {
                    context[i++] = current.substring(pos, tmppos);
                    pos = pos + textwidth;
                }
                context[i++] = current.substring(pos, current.length());

            } else {
                context[i++] = current;
            }
        }
        heigt = i;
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
