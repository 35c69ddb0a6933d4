/*
 * Html.TagHandler that renders nested ul, ol and dd tags and their li items by adding bullets,
 * numbers and indents to the output. handleTag keeps a stack of open list tags in m_parents, with
 * a parallel stack m_indexes that saves the enclosing list's item counter, while m_index counts
 * items in the innermost ol. On each closing li, handleListTag styles the text since the last
 * newline by the innermost open list, and the indent grows by 15 per nesting level.
 */
package com.mibevex.extras;

import android.text.Editable;
import android.text.Html;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.XMLReader;

public class CustomTagHandler implements Html.TagHandler {

    /**
     * Open list tags, innermost last; its size is the nesting depth.
     */
    private List<String> m_parents = new ArrayList<String>();
    private int m_index = 0;
    /**
     * Saved m_index values, one per entry in m_parents at the same position.
     */
    private List<Integer> m_indexes = new ArrayList<Integer>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equals("ul") || tag.equals("ol") || tag.equals("dd")) {
            if (opening) {
                m_parents.add(tag);
                m_indexes.add(m_index);
                m_index = 0;
            } else {
                // The innermost matching tag is taken out. Opening a list tag starts ol numbering
                // at 1, and closing it restores the enclosing list's numbering.
                int i = m_parents.lastIndexOf(tag);
                if (i >= 0) {
                    m_parents.remove(i);
                    m_index = m_indexes.remove(i);
                }
            }
        } else if (tag.equals("li") && !opening) {
            handleListTag(output);
        }
    }

    private void handleListTag(Editable output) {
        String[] split = null;
        int lastIndex = 0;
        int lastLetter = 0;
        // An li closed with no open list leaves m_parents empty and this get throws
        // IndexOutOfBoundsException; under a dd neither branch runs.
        if (m_parents.get(m_parents.size() - 1).equals("ul")) {
            output.append("\n");
            split = output.toString().split("\n");
            lastIndex = split.length - 1;
            // Finds the start of the last line. With output "A\nB", appending gives "A\nB\n";
            // split drops the trailing empty string, giving ["A","B"], so lastLetter is 4 - 1 - 1
            // = 2, the index of "B".
            lastLetter = output.length() - split[lastIndex].length() - 1;
            output.setSpan(new BulletSpan(m_parents.size() * 15), lastLetter, output.length(), 0);
        } else if (m_parents.get(m_parents.size() - 1).equals("ol")) {
            // Incremented before use, so the first item of each ol is numbered 1.
            m_index++;
            output.append("\n");
            split = output.toString().split("\n");
            lastIndex = split.length - 1;
            lastLetter = output.length() - split[lastIndex].length() - 1;
            // The number goes in front of the line's first character; output.length() is read
            // again afterwards, so the span also covers the inserted prefix.
            output.insert(lastLetter, m_index + ". ");
            output.setSpan(new LeadingMarginSpan.Standard(m_parents.size() * 15), lastLetter, output.length(), 0);
        }
    }
}
