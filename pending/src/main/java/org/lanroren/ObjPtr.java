/*
 * Wraps one object in p and uses classId to decide how each method treats it, so callers must pair
 * each classId with the type that the methods cast p to. The grid and list helpers read a lazy
 * grid result when classId is 7 and a lazy list result otherwise. findNextMatch runs a list of
 * regexes when classId is 2 and a NativeOnigSearcher otherwise; the List constructor builds both.
 * asMappingNode expects a Composer, while head and tail run during a jsoup node traversal and
 * append text to a StringBuilder held in p. filter is static and uses no instance state.
 */
package org.lanroren;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt__IteratorsJVMKt;
import kotlin.text.CharsKt__CharKt;

import okhttp3.Dispatcher$promoteAndExecute$Effects;

import okio.PriorityQueue;

import org.eclipse.tm4e.core.internal.grammar.StateStack;
import org.eclipse.tm4e.core.internal.oniguruma.OnigString;
import org.eclipse.tm4e.core.internal.oniguruma.impl.OnigScannerMatchImpl;
import org.eclipse.tm4e.core.internal.oniguruma.impl.joni.JoniOnigRegExp;
import org.eclipse.tm4e.core.internal.oniguruma.impl.onig.NativeOnigSearcher;
import org.fenrorio.CodeRangeBuffer;
import org.fenrorio.Region;
import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;
import org.jsoup.parser.Tag;
import org.jsoup.parser.TokenData;
import org.jsoup.select.NodeVisitor;
import org.snakeyaml.engine.v2.composer.Composer;
import org.snakeyaml.engine.v2.events.Event;
import org.snakeyaml.engine.v2.exceptions.ParserException;
import org.snakeyaml.engine.v2.nodes.MappingNode;
import org.snakeyaml.engine.v2.nodes.Node;
import org.snakeyaml.engine.v2.nodes.NodeTuple;
import org.snakeyaml.engine.v2.nodes.ScalarNode;

import sh.calvin.reorderable.CollectionScrollPadding;
import sh.calvin.reorderable.ReorderableLazyGridKt$toLazyCollectionItemInfo$1;
import sh.calvin.reorderable.ReorderableLazyListKt$toLazyCollectionItemInfo$1;
import sh.calvin.reorderable.ScrollAreaOffsets;

public final class ObjPtr implements NodeVisitor {
    /**
     * Held object; the type it must have depends on classId and on the method called, and a
     * mismatched pairing fails with a ClassCastException at the cast.
     */
    public Object p;
    /**
     * Selector read by the branching methods: 7 picks the grid path, 2 picks the regex-list path
     * in findNextMatch, and any other value takes the other branch.
     */
    public final int classId;

    /**
     * Passes this wrapper and the padding to the same helper whatever classId holds.
     */
    public ScrollAreaOffsets getScrollAreaOffsets(CollectionScrollPadding scrollPadding) {
        if (classId == 7) {
            return CharsKt__CharKt.getScrollAreaOffsets(this, scrollPadding);
        }
        return CharsKt__CharKt.getScrollAreaOffsets(this, scrollPadding);
    }

    /**
     * Reports a non-reversed layout for both grid and list results.
     */
    public boolean getReverseLayout() {
        if (classId == 7) {
            return false;
        }
        return false;
    }

    /**
     * Turns each visible measured item into the reorderable library's item-info adapter, sizing
     * the list from the iterable's size or 10 if it has none; only the list branch passes the
     * result's orientation to each adapter.
     */
    public ArrayList getVisibleItemsInfo() {
        if (classId == 7) {
            Iterable visibleItemsInfo = ((LazyGridMeasureResult) p).visibleItemsInfo;
            ArrayList items = new ArrayList<>(CollectionsKt__IteratorsJVMKt.collectionSizeOrDefault(visibleItemsInfo,
                    10));
            for (LazyGridMeasuredItem item : (Iterable<LazyGridMeasuredItem>) visibleItemsInfo) {
                items.add(new ReorderableLazyGridKt$toLazyCollectionItemInfo$1(item));
            }
            return items;
        }
        LazyListMeasureResult result = (LazyListMeasureResult) p;
        Iterable visibleItemsInfo = result.visibleItemsInfo;
        ArrayList items = new ArrayList<>(CollectionsKt__IteratorsJVMKt.collectionSizeOrDefault(visibleItemsInfo,
                10));
        for (LazyListMeasuredItem item : (Iterable<LazyListMeasuredItem>) visibleItemsInfo) {
            Orientation orientation = result.orientation;
            items.add(new ReorderableLazyListKt$toLazyCollectionItemInfo$1(item, orientation));
        }
        return items;
    }

    public Orientation getOrientation() {
        if (classId == 7) {
            return ((LazyGridMeasureResult) p).orientation;
        }
        return ((LazyListMeasureResult) p).orientation;
    }

    /**
     * Returns the packed long viewport size from whichever result p holds.
     */
    public long getViewportSize_YbymL2g() {
        if (classId == 7) {
            return ((LazyGridMeasureResult) p).getViewportSize_YbymL2g();
        }
        return ((LazyListMeasureResult) p).getViewportSize_YbymL2g();
    }

    public ObjPtr(int id, Object value) {
        classId = id;
        p = value;
    }

    /**
     * Always tags the wrapper with classId 1 around the given state stack.
     */
    public ObjPtr(StateStack stateStack, boolean in) {
        classId = 1;
        p = stateStack;
    }

    /**
     * Builds a regex searcher from the list: id 3 gets a NativeOnigSearcher, and any other id
     * keeps the list inside an Effects holder, which findNextMatch reads only when classId is 2.
     */
    public ObjPtr(List searcher, int id) {
        classId = id;
        switch (id)  {
            case 3: p = new NativeOnigSearcher(searcher);
                break;
            default: p = new Dispatcher$promoteAndExecute$Effects(searcher);
                break;
        }
    }

    /**
     * Empty wrapper with classId 0 and no object; any method that casts p needs p set first.
     */
    public ObjPtr() {
        classId = 0;
        p = null;
    }

    /**
     * Copies the mapping tuples and drops each one whose key is a scalar with a value in the given
     * set; tuples with non-scalar keys are always kept but are not added to the name set. For keys
     * a, b, c and the set {b}, the result holds the tuples for a and c and the names {a, c}. Both
     * collections are sized to the input and returned in a TokenData tagged 25.
     */
    public static TokenData filter(List list, HashSet deletablePrefixAttributes) {
        int size = list.size();
        ArrayList attributes = new ArrayList(size);
        HashSet attributeNames = new HashSet(size);
        for (Object rawAttr : list) {
            NodeTuple attr =(NodeTuple) rawAttr;
            Node keyNode = attr.keyNode;

            if (keyNode instanceof ScalarNode) {
                var key = ((ScalarNode) keyNode).value;
                if (!deletablePrefixAttributes.contains(key)) {
                    attributes.add(attr);
                    attributeNames.add(key);
                }
            } else {
                attributes.add(attr);
            }
        }
        return new TokenData(25, attributes, attributeNames);
    }

    /**
     * Returns a mapping node unchanged; otherwise it looks up the node's anchor in the composer's
     * anchor table, and anything that resolves to no mapping raises a ParserException marked at
     * the start of the parser's next event.
     */
    public MappingNode asMappingNode(Node node) {
        Composer composer = (Composer) p;
        if (node instanceof MappingNode) {
            return (MappingNode) node;
        }
        Optional anchor = node.anchor;
        if (anchor.isPresent()) {
            Node anchored = (Node) composer.anchors.get(anchor.get());
            if (anchored instanceof MappingNode) {
                return (MappingNode) anchored;
            }
        }
        Event event = composer.parser.peekEvent();
        throw new ParserException(1, "Expected mapping node or an anchor referencing mapping", event.startMark);
    }

    /**
     * startPosition is a character index, converted to a byte offset before the regexes search
     * from it.
     */
    public OnigScannerMatchImpl findNextMatch(OnigString string, int startPosition) {
        if (classId == 2) {
            Dispatcher$promoteAndExecute$Effects effects = (Dispatcher$promoteAndExecute$Effects) p;
            int byteIndexOfChar = string.getByteIndexOfChar(startPosition);
            int bestLocation = 0;
            int index = 0;
            PriorityQueue best = null;
            // Keep the earliest match; stop early once one starts at the search position
            for (JoniOnigRegExp regExp : (List<JoniOnigRegExp>) effects.callsToExecute) {
                PriorityQueue match = regExp.search(string, byteIndexOfChar);
                // A match counts only if it has at least one register; location 0 is where the
                // whole match starts.
                if (match != null && ((Region) match.array).getNumRegs() > 0) {
                    int locationAt = match.locationAt(0);
                    // The strict less-than keeps the earlier regex in list order on ties, and the
                    // winner's list position goes into the match's size field. With regexes
                    // matching at bytes 7, 4 and 4, the second wins with index 1.
                    if (best == null || locationAt < bestLocation) {
                        match.size = index;
                        best = match;
                        bestLocation = locationAt;
                    }
                    // No match can start before the search offset, so later regexes cannot beat
                    // this one.
                    if (locationAt == byteIndexOfChar) {
                        break;
                    }
                }
                index++;
            }
            return best != null ? new OnigScannerMatchImpl(best, string) : null;
        }
        // Other classIds pass the character position straight to the native searcher; a null
        // result means no match.
        CodeRangeBuffer buffer = ((NativeOnigSearcher) p).search(string, startPosition);
        return buffer != null ? new OnigScannerMatchImpl(buffer, string) : null;
    }

    /**
     * On entering a node, appends normalised text for text nodes; elements add a separating space
     * only after something has been written, so the output never begins with one.
     */
    @Override
    public void head(org.jsoup.nodes.Node node, int depth) {
        StringBuilder accum = (StringBuilder) p;
        if (node instanceof TextNode) {
            Element.appendNormalisedText(accum, (TextNode) node);
            return;
        }
        if (node instanceof Element) {
            Element el = (Element) node;
            if (accum.length() > 0) {
                // An inline element other than br adds a space only if its tag has option 1024, it
                // has children, and some text below it is non-blank.
                if (!el.isBlock() && !el.nameIs("br")) {
                    if (!el.tag.is(1024) || el.childNodes.size() <= 0) {
                        return;
                    }
                    // Walk the element's subtree looking for any non-blank text
                    AtomicBoolean hasText = new AtomicBoolean(false);
                    org.jsoup.nodes.Node current = el;
                    int level = 0;
                    // Non-recursive depth-first walk: it descends to the first child, otherwise
                    // climbs while there is no next sibling, counting levels so the climb stops at
                    // el. Returning to el ends the walk, and so does the first non-blank text
                    // node.
                    while (current != null) {
                        boolean isText = current instanceof TextNode;
                        int tailResult = 1;
                        int result;
                        if (isText && !StringUtil.isBlank(((TextNode) current).coreValue())) {
                            hasText.set(true);
                            result = 5;
                        } else {
                            result = 1;
                        }
                        if (result == 5) {
                            break;
                        }
                        if (result == 1 && current.childNodeSize() > 0) {
                            current = current.childNode(0);
                            level++;
                            continue;
                        }
                        org.jsoup.nodes.Node parentNode;
                        for (; current.nextSibling() == null && level > 0; current = parentNode) {
                            if (result == 1 || result == 2) {
                                result = 1;
                            }
                            parentNode = current.parentNode;
                            level--;
                            if (result == 4) {
                                current.remove();
                            }
                            result = 1;
                        }
                        if (result != 1 && result != 2) {
                            tailResult = result;
                        }
                        if (current == el) {
                            break;
                        }
                        org.jsoup.nodes.Node next = current.nextSibling();
                        if (tailResult == 4) {
                            current.remove();
                        }
                        current = next;
                    }
                    if (!hasText.get()) {
                        return;
                    }
                }
                // Skips the space when the buffer already ends in whitespace, so spaces never
                // double.
                if (!TextNode.lastCharIsWhitespace(accum)) {
                    accum.append(' ');
                }
            }
        }
    }

    /**
     * On leaving an element, adds a space before the following sibling, subject to the tag check
     * below and to that sibling being text or an element whose tag lacks bit 4.
     */
    @Override
    public void tail(org.jsoup.nodes.Node node, int depth) {
        StringBuilder accum = (StringBuilder) p;
        if (node instanceof Element) {
            Element el = (Element) node;
            Tag tag = el.tag;
            org.jsoup.nodes.Node next = node.nextSibling();
            // A tag with neither option 1024 nor bit 4 qualifies only if at least one direct child
            // is a block element; otherwise nothing is appended.
            if (!tag.is(1024) && (tag.options & 4) == 0) {
                int i = 0;
                while (true) {
                    if (i >= el.childNodes.size()) {
                        return;
                    }
                    org.jsoup.nodes.Node child = el.childNode(i);
                    if (child instanceof Element && ((Element) child).isBlock()) {
                        break;
                    }

                    ++i;
                }
            }

            // A text sibling always gets the space, while a null sibling or one that is neither
            // text nor an element gets none.
            if (!(next instanceof TextNode)) {
                if (!(next instanceof Element)) {
                    return;
                }
                if ((((Element) next).tag.options & 4) != 0) {
                    return;
                }
            }

            if (!TextNode.lastCharIsWhitespace(accum)) {
                accum.append(' ');
            }
        }
    }
}
