/*
 * Applies one case-fold mapping, from a code point to one or more folded codes, to a character
 * class while it is being built. A single-code fold either marks the folded code in the class's
 * bit set or adds it to its range buffer, sometimes first turning a negated class into its
 * positive form. A multi-code fold instead becomes a string alternative chained onto a list. The
 * builder object carries the scan environment, the target class, an optional second class, and the
 * head and tail of that list.
 */
package org.fenrorio;

import coil3.ImageLoader$Builder;

import org.lanroren.AbstractEncoding;
import org.fenrorio.ast.CClassNode;
import org.fenrorio.ast.ListNode;
import org.fenrorio.ast.StringNode;

public final class ApplyCaseFold {

    public static final ApplyCaseFold DEFAULT = new ApplyCaseFold();

    /**
     * from is the source code and to holds ss folded codes; ss == 1 is a single-code fold, and
     * larger values a multi-code one.
     */
    public static void apply(int from, int[] to, int ss, ImageLoader$Builder ccs) {
        ScanEnvironment env = (ScanEnvironment) ccs.application;
        AbstractEncoding enc = env.enc;

        CClassNode cc = (CClassNode) ccs.defaults;
        CClassNode ncc = (CClassNode) ccs.diskCacheLazy;
        BitSet bs = cc.bs;

        /* Without ncc nothing is added; same ASCII-ness always counts, otherwise ncc decides. */
        boolean one_multi_byte;
        if (ncc == null) {
            one_multi_byte = false;
        } else if (AbstractEncoding.isAscii(from) == AbstractEncoding.isAscii(to[0])) {
            one_multi_byte = true;
        } else {
            one_multi_byte = ncc.isCodeInCC(from, enc);
            if (ncc.isNot()) one_multi_byte = !one_multi_byte;
        }

        if (ss == 1) {
            boolean in_cc = cc.isCodeInCC(from, enc);
            int min = enc.minLength;
            if (Config.CASE_FOLD_IS_APPLIED_INSIDE_NEGATIVE_CCLASS) {
                // Adds the fold only when from's membership, combined with the class's negation,
                // means from matches, and the ASCII check above allows it.
                if (((in_cc && !cc.isNot()) || !in_cc && cc.isNot())
                        && one_multi_byte) {
                    // Codes that need a multi-byte form, or are 256 or above, go to the range
                    // buffer; e.g. to[0] = 300 takes the range path, while to[0] = 97 in a
                    // single-byte encoding sets a bit.
                    if (min > 1 || to[0] >= 256 || enc.codeToMbcLength(to[0]) > 1) {
                        cc.addCodeRange(env, to[0], to[0], false);
                    } else {
                        bs.set(to[0]);
                    }
                }
            } else {
                if (in_cc) {
                    if (one_multi_byte) {
                        if (min > 1 || to[0] >= 256) {
                            // A negated class is rewritten as its positive form before the range
                            // is added: the bit set is inverted, the range buffer is inverted for
                            // multi-byte encodings, and flag bit 1 is cleared.
                            if (cc.isNot()) {
                                if (cc.isNot()) {
                                    bs.invert();
                                    if (!enc.isSingleByte) cc.mbuf = CodeRangeBuffer.notCodeRangeBuff(env, cc.mbuf);
                                    cc.flags &= ~1;
                                }
                            }
                            cc.addCodeRange(env, to[0], to[0], false);
                        } else {
                            // Clearing the bit in a negated class makes to[0] match, just as
                            // setting it does in a plain class.
                            if (cc.isNot()) {
                                bs.clear(to[0]);
                            } else {
                                bs.set(to[0]);
                            }
                        }
                    }
                }
            }
        } else {
            // A multi-code fold is added only when from is in the class and, under the
            // inside-negative config, only when the class is not negated.
            if (cc.isCodeInCC(from, enc) && (!Config.CASE_FOLD_IS_APPLIED_INSIDE_NEGATIVE_CCLASS || !cc.isNot())) {
                StringNode xs = null;
                // Builds one string node from all ss codes; e.g. ss = 2 with to = {x, y} yields
                // the two-code string xy.
                for (int i = 0; i < ss; i++) {
                    if (i == 0) {
                        xs = new StringNode();
                        xs.flag |= 2;
                        /* char-class expanded multi-char only
                           compare with string folded at match time. */
                    }
                    xs.catCode(to[i], enc);
                }

                ListNode xl = ListNode.newAlt(null, xs);
                ListNode current = (ListNode) ccs.extras;
                // extras tracks the last alternative. When it is empty, the new node becomes the
                // list head in componentRegistry; otherwise it is linked after the tail. Either
                // way it then becomes the new tail.
                if (current == null) ccs.componentRegistry = xl;
                else current.tail = xl;
                ccs.extras = xl;
            }
        }

    }
}
