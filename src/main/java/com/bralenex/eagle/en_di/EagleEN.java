/*
 * Holds the fixed lookup table that the cipher's substitution step reads. It is kept as one nested
 * array so the three rows share their column numbers. CipherTest reads it through a new instance's
 * ID to predict that step's output and to round-trip it.
 */
package com.bralenex.eagle.en_di;

// The substitution table of Encryption_Class: row 0 holds the 113 characters it encodes, rows 1 and 2
// the two three-character codes of each (encrypt takes them in turn). A character outside row 0
// is written three times, which no code is.
public class EagleEN {
    /**
     * Column i links the three rows: entries i of rows 1 and 2 are the codes for entry i of row 0,
     * so an entry added or removed in one row must be matched at the same index in the other two,
     * or each later character moves onto another code. The escapes \", \\, \n and \t are each one
     * character, like every other row-0 entry. Each new EagleEN builds its own copy of these
     * arrays. CipherTest encodes all of row 0 joined into one string and expects it back, so an
     * edited code is checked there.
     */
    public String[][] ID = {
        {
            "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q",
            "r", "s", "t", "u", "v", "w", "x", "y", "z", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
            "Z", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", " ", "!", "\"", "#", "$", "%",
            "&", "'", "(", ")", "*", "+", ",", "-", ".", "/", ":", ";", "<", "=", ">", "?", "@",
            "[", "\\", "]", "^", "_", "`", "{", "|", "}", "~", "\n", "\t", "é", "è", "à", "ç", "ù",
            "â", "ê", "î", "ô", "û", "ë", "ï", "ü", "ö", "ä", "ñ"
        },
        {
            "4P2", "Tab", "2cH", "NNu", "1gK", "0Gs", "Dog", "1kW", "fSV", "ZUr", "LQp", "krA",
            "4yb", "R10", "CPk", "yEK", "2fR", "mFl", "ppi", "nUg", "YmA", "WWT", "g9U", "TL3",
            "krL", "dzt", "y6d", "XEz", "7Np", "XCT", "OH5", "Noo", "uIN", "kaG", "qBZ", "8Ou",
            "440", "nld", "hyE", "bcC", "kPM", "D9L", "pb0", "Rq5", "XvF", "wpB", "dfb", "Pfq",
            "FHs", "bKi", "MtF", "Jwh", "GhF", "bP3", "o4r", "BmH", "9w5", "9NL", "BeA", "FrN",
            "Q7g", "uCl", "Ehp", "Ddd", "lcT", "h9c", "zK4", "gqS", "x4f", "P9r", "GTr", "XUU",
            "DJx", "N1i", "bEJ", "W5L", "TCp", "RqM", "20U", "hm3", "GlY", "QM1", "Xqq", "0Xp",
            "rWX", "G6S", "cHq", "Ovt", "7Un", "QeV", "4b2", "XwW", "2yC", "184", "HCk", "am2",
            "LbQ", "QrR", "HgH", "NWo", "UQr", "EtG", "w72", "Kpz", "8st", "NIM", "f4g", "FVo",
            "icb", "FAc", "3Mt", "JCo", "UtU"
        },
        {
            "Emg", "0wt", "Vb7", "xc8", "jOn", "q2D", "dD4", "v5v", "nau", "PpK", "Qgq", "sFP",
            "txp", "0cA", "kNm", "EYf", "K5V", "Z6m", "jRP", "yGH", "MNY", "5uK", "xBD", "pE1",
            "yXJ", "EIK", "kAj", "n0A", "Eur", "8tU", "w2b", "WMh", "LxJ", "AAK", "giq", "fjt",
            "9NH", "Yhn", "QG7", "tUx", "WeG", "hf7", "tH2", "wrj", "i8a", "0QW", "Rfx", "YJ8",
            "WpF", "tLz", "CM8", "AnL", "92M", "xgr", "bKC", "v9d", "V35", "2ge", "alm", "KIO",
            "nts", "mmS", "RHm", "mDy", "eXQ", "W7j", "RmA", "YrM", "d7k", "eXI", "xWp", "97n",
            "oQr", "ojh", "qtz", "eti", "A20", "lwn", "01s", "Lgo", "s8D", "OZ5", "jb6", "idS",
            "Olw", "pXa", "i4l", "n2x", "MrP", "FRD", "GAV", "StC", "9qV", "a3x", "cwG", "Bvz",
            "4YP", "DgS", "77Q", "FAD", "5UC", "dxU", "QlU", "YeO", "2BG", "cef", "mEx", "RhX",
            "wl9", "CGv", "rvr", "I0R", "EF2"
        }
    };
}
