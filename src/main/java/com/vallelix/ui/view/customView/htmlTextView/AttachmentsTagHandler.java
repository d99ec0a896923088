/*
 * Extends Html.fromHtml with nested ordered and unordered lists and with icons in front of
 * attachment links. overrideTags must run on the HTML first. It renames ul, ol and li to tags the
 * framework parser does not handle itself, so they reach handleTag. It also inserts a self-closing
 * tag built from the file name before each attachment anchor. handleTag then numbers ordered
 * items, draws bullet images for unordered ones, indents nested items and puts a file icon on the
 * inserted tags. List state lives in lists and fullIndex and is reset by clear.
 */
package com.vallelix.ui.view.customView.htmlTextView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.vallelix.ui.view.customView.CenteredImageSpan;
import com.vallelix.util.FileUtils;
import com.vallelix.util.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nl.vallelix.mymolex.R;

import org.xml.sax.XMLReader;

class AttachmentsTagHandler implements Html.TagHandler {
    /**
     * Matches, ignoring case, an anchor whose opening tag contains data-rel="attachment", lazily
     * up to the first following </a>.
     */
    private static final String FILE_TAG = "<a(?=[^>]*data-rel=\"attachment\").*?</a>";
    private static final int LIST_ITEM_INDENT_DP = 20;
    private static final String LIST_ITEM = "ESCAPED_LI_TAG";
    private static final String ORDERED_LIST = "ESCAPED_OL_TAG";
    private static final String UNORDERED_LIST = "ESCAPED_UL_TAG";

    private final Context context;
    private int listItemIndentPx;

    private Pattern pattern = Pattern.compile(FILE_TAG, Pattern.CASE_INSENSITIVE);

    /**
     * Holds open list tags with the innermost on top. fullIndex keeps one counter per open ordered
     * list, outermost first.
     */
    private Stack<String> lists = new Stack<>();
    private ArrayList<Integer> fullIndex = new ArrayList<>();

    private Map<String, String> attachmentMapping;
    /**
     * Maps each generated tag to the attachment's value from attachmentMapping. It is created on
     * the first match and is not emptied by clear.
     */
    private Map<String, String> tagMapping;


    AttachmentsTagHandler(Context context) {
        this.context = context.getApplicationContext();
        listItemIndentPx = UiUtils.convertDpsToPixels(context, LIST_ITEM_INDENT_DP);
    }


    /**
     * Must be set before overrideTags, because a tag mapping is recorded only for file names found
     * in this map.
     */
    void setAttachmentMapping(Map<String, String> attachmentMapping) {
        this.attachmentMapping = attachmentMapping;
    }


    public void clear() {
        lists.clear();
        fullIndex.clear();
    }

    /**
     * Workaround to override default TagSoup.
     *
     * @return string (html) containing replaced list tags and file anchor tags (and all of its attributes)
     */
    String overrideTags(String html) {
        if (html != null) {
            html = html.replace("<ul", "<" + AttachmentsTagHandler.UNORDERED_LIST);
            html = html.replace("</ul>", "</" + AttachmentsTagHandler.UNORDERED_LIST + ">");
            html = html.replace("<ol", "<" + AttachmentsTagHandler.ORDERED_LIST);
            html = html.replace("</ol>", "</" + AttachmentsTagHandler.ORDERED_LIST + ">");
            html = html.replace("<li", "<" + AttachmentsTagHandler.LIST_ITEM);
            html = html.replace("</li>", "</" + AttachmentsTagHandler.LIST_ITEM + ">");

            final Matcher matcher = pattern.matcher(html);

            while (matcher.find()) {
                String group = matcher.group();

                int indexOfClosingBracket = group.indexOf(">");
                // The file name is the anchor's text between the end of its opening tag and the
                // next '<'.
                String fileName = group.substring(indexOfClosingBracket + 1, group.indexOf("<", indexOfClosingBracket));

                String tagFromFileName = generateTagFromFileName(fileName);
                updateTagMapping(tagFromFileName, fileName, attachmentMapping);

                html = html.replace(group, "<" + tagFromFileName + "/>" + group);
            }
        }
        return html;
    }

    private String generateTagFromFileName(String fileName) {
        // URL-safe Base64 with no padding or line wrapping turns the file name into characters
        // usable as a tag name, and the same name always gives the same tag.
        return Base64.encodeToString(fileName.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private void updateTagMapping(String tag, String fileName, Map<String, String> attachmentsMapping) {
        if (attachmentsMapping != null) {
            String objectId = attachmentsMapping.get(fileName);
            if (objectId != null) {
                if (tagMapping == null) {
                    tagMapping = new HashMap<>();
                }
                tagMapping.put(tag, objectId);
            }
        }
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (opening) {
            if (tag.equalsIgnoreCase(UNORDERED_LIST)) {
                lists.push(tag);
            } else if (tag.equalsIgnoreCase(ORDERED_LIST)) {
                lists.push(tag);
                fullIndex.add(1);
            } else if (tag.equalsIgnoreCase(LIST_ITEM)) {
                // Each item starts on a new line unless the output is empty or already ends with
                // one.
                if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                    output.append("\n");
                }
                if (lists.isEmpty()) return;

                String lastList = lists.peek();

                if (lastList.equalsIgnoreCase(ORDERED_LIST)) {
                    start(output, new ListMark());

                    // Counters start at 1 and are incremented before use, and buildIndex prints
                    // each value minus one. So the first item shows "1. ", and a nested item after
                    // two outer items has fullIndex [3, 2] and shows "2.1. ".
                    int currentIndex = fullIndex.size() - 1;
                    fullIndex.set(currentIndex, fullIndex.get(currentIndex) + 1);

                    output.append(buildIndex(fullIndex));

                } else if (lastList.equalsIgnoreCase(UNORDERED_LIST)) {
                    // The ListMark records where the item starts, so the closing tag can wrap the
                    // item in a margin span.
                    start(output, new ListMark());

                    CenteredImageSpan span = new CenteredImageSpan(context, R.drawable.html_bullet);
                    span.setIndent(context, CenteredImageSpan.DEFAULT_INDENTATION);

                    // The bullet image covers the second tab, and CenteredImageSpan's indent pulls
                    // it left.
                    output.append("\t\t");

                    //mark with image span next ListMark
                    output.setSpan(span, output.length() - 1, output.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } else {
                if (tagMapping != null && tagMapping.get(tag) != null) {
                    String objectId = tagMapping.get(tag);
                    // The icon is chosen from the mapped value. Its bounds are set because the
                    // drawable is drawn within its bounds.
                    FileUtils.FileIcon fileIcon = FileUtils.getIconForMimeType(objectId);
                    Drawable drawable = ContextCompat.getDrawable(context, fileIcon.getSmallIconResId());
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    final ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                    int startIndex = output.length();
                    output.append("\t\t\t");
                    // Only the first of the three tabs carries the icon; the others leave space
                    // before the link text.
                    output.setSpan(imageSpan, startIndex, startIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        } else {
            if (tag.equalsIgnoreCase(UNORDERED_LIST)) {
                lists.pop();
            } else if (tag.equalsIgnoreCase(ORDERED_LIST)) {
                lists.pop();
                fullIndex.remove(fullIndex.size() - 1);
            } else if (tag.equalsIgnoreCase(LIST_ITEM)) {
                if (lists.isEmpty()) return;

                if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                    output.append("\n");
                }

                // Only nested items get a leading margin, so top-level items stay flush with the
                // text.
                if (lists.size() > 1) {
                    final LeadingMarginSpan.Standard leadingMarginSpan = new LeadingMarginSpan.Standard(listItemIndentPx);
                    end(output, ListMark.class, false, leadingMarginSpan);
                }
            } else {
                if (tagMapping != null && tagMapping.get(tag) != null) {
                    // The inserted tag is self-closing, so its closing call adds two more tabs
                    // after the icon.
                    output.append("\t\t");
                }
            }
        }
    }

    private String buildIndex(List<Integer> indexList) {
        StringBuilder str = new StringBuilder();
        for (int index : indexList) {
            str.append(index - 1).append(".");
        }
        return str.append(" ").toString();
    }

    private void start(Editable text, Object mark) {
        int len = text.length();
        text.setSpan(mark, len, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Removes the latest ListMark and sets each given span from where the mark was to the current
     * end. An empty range gets no span, and paragraphStyle appends a newline first so the span
     * covers it.
     */
    private void end(Editable text, Class kind, boolean paragraphStyle, Object... replaces) {
        Object obj = getLast(text, kind);
        int where = text.getSpanStart(obj);
        int len = text.length();
        text.removeSpan(obj);

        if (where != len) {
            if (paragraphStyle) {
                text.append("\n");
                len++;
            }

            for (Object replace : replaces) {
                text.setSpan(replace, where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Searches from the last span backwards. SPAN_INCLUSIVE_EXCLUSIVE, used by start, has the same
     * value as SPAN_MARK_MARK, so this returns the most recent mark still present, or null.
     */
    private static Object getLast(Editable text, Class kind) {
        Object[] objs = text.getSpans(0, text.length(), kind);
        if (objs.length == 0) {
            return null;
        } else {
            for (int i = objs.length; i > 0; i--) {
                if (text.getSpanFlags(objs[i - 1]) == Spannable.SPAN_MARK_MARK) {
                    return objs[i - 1];
                }
            }
        }
        return null;
    }

    private static class ListMark {
    }
}
