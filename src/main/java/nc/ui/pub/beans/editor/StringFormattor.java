/*
 * Reformats brace-structured source text, script included, in one left-to-right pass over its
 * characters, then indents every resulting line by one more tab. doFormat keeps the brace depth as
 * the indent count n, plus flags for being inside a line comment, a block comment or a quoted
 * string. What it writes for each character depends on those flags and on the last two characters
 * already written to the output. getBlackString supplies the indentation for a depth, and addSpace
 * does the final per-line pass; all methods are static and keep no state between calls.
 */
package nc.ui.pub.beans.editor;

import java.util.StringTokenizer;

public class StringFormattor {

    /**
     * 功能描述: 方法功能描述:give me a string that has how many "\t".
     * 
     * @param number
     *            int: none
     * @return String : how many "\t".
     */
    private static String getBlackString(int number) {
        // For zero or a negative count the loop never runs and the result is empty, so a stray '}'
        // that drives the depth below zero gives no indentation. Example: 2 gives two tab
        // characters.
        String s = "";
        for (int i = 0; i < number; i++) {
            s = s + "\t";
        }
        return s;
    }

    /**
     * 功能描述:方法功能描述:逐个行添加空格.
     * 
     * @param instr
     *            java.lang.String: none
     * @return java.lang.String: none
     */
    private static String addSpace(String instr) {
        StringBuffer strBuf = new StringBuffer();
        // StringTokenizer returns no empty tokens, so blank lines vanish here. Each kept line gets
        // one leading tab and a trailing newline, even the last line when the input had none.
        // Example: "a\n\nb" becomes "\ta\n\tb\n"; empty input gives an empty string.
        StringTokenizer st = new StringTokenizer(instr, "\n");
        while (st.hasMoreTokens()) {
            strBuf.append("\t" + st.nextToken() + "\n");
        }
        return strBuf.toString();
    }

    /**
     * a string(include jscript) format method...
     */
    public static String doFormat(String str) {

        String s = str;
        String result = "";
        char previous = ' ';
        char beforePrevious = ' ';
        char ch = ' ';
        // Brace depth: it rises on each '{' and falls on each '}' outside strings and comments,
        // and is not clamped at zero.
        int n = 0;
        boolean isnote1 = false;
        boolean isnote2 = false;
        boolean isquote = false;
        char quote = ' ';

        // A string or block comment left open runs to the end of the input, so all later
        // characters are handled under its rules.
        for (int i = 0; i < s.length(); i++) {
            ch = s.charAt(i);

            switch (ch) {
            case '{':
                if (!isnote1 && !isnote2) {
                    if (isquote) {
                        result = result + ch;
                    } else {
                        // A '{' that is code and starts a line is indented to the current depth;
                        // elsewhere it is kept one space from the previous token. Each variant
                        // ends the line itself, and only these raise the depth.
                        if (previous == '\n') {
                            result = result + getBlackString(n) + "{\n";
                        } else if (previous == ' ' || previous == '\t') {
                            result = result + "{\n";
                        } else {
                            result = result + " {\n";
                        }
                        n++;
                    }
                } else if (isnote1) {
                    // Inside comments a brace is only spaced from its neighbour; depth and line
                    // breaks are untouched.
                    if (previous == ' ') {
                        result = result + "{";
                    } else {
                        result = result + "  {";
                    }
                } else {
                    if (previous == ' ' || previous == '\t') {
                        result = result + "{";
                    } else {
                        result = result + " {";
                    }
                }
                break;
            case '}':
                if (!isnote1 && !isnote2) {
                    if (isquote) {
                        result = result + ch;
                    } else {
                        // A '}' that is code always gets its own line: a newline is inserted first
                        // if needed, and the depth drops before indenting so the brace lines up
                        // with its opening line. Example: "if(a){b}" becomes "if (a) {\n\tb\n}\n"
                        // before the final pass.
                        if (previous == '\n') {
                            n--;
                            result = result + getBlackString(n) + "}\n";
                        } else {
                            result = result + "\n";
                            n--;
                            result = result + getBlackString(n) + "}\n";
                        }
                    }
                } else if (isnote1) {
                    if (previous == ' ' || previous == '\t') {
                        result = result + "}";
                    } else {
                        result = result + " }";
                    }
                } else {
                    if (previous == ' ' || previous == '\t') {
                        result = result + "}";
                    } else {
                        result = result + " }";
                    }
                }
                break;
            case '(':
                if (!isnote1 && !isnote2) {
                    if (isquote) {
                        result = result + ch;
                    } else {
                        // A leading space is added unless the output ends in a newline or space,
                        // so "f(" becomes "f (". No indentation is added even at a line start.
                        if (previous == '\n') {
                            result = result + "(";
                        } else if (previous == ' ') {
                            result = result + "(";
                        } else {
                            result = result + " (";
                        }
                    }
                } else if (isnote1) {
                    if (previous == ' ') {
                        result = result + "(";
                    } else {
                        result = result + " (";
                    }
                } else {
                    if (previous == '\n' || previous == ' ') {
                        result = result + "(";
                    } else {
                        result = result + " (";
                    }
                }
                break;
            case ')':
                if (!isnote1 && !isnote2) {
                    if (isquote) {
                        result = result + ch;
                    } else {
                        // A ')' starting a line is indented; elsewhere one trailing space is
                        // removed, so "(a )" becomes "(a)".
                        if (previous == '\n') {
                            result = result + getBlackString(n) + ")";
                        } else if (result.endsWith(" ")) {
                            result = result.substring(0, result.length() - 1);
                            result = result + ")";
                        } else {
                            result = result + ")";
                        }
                    }
                } else {
                    // In either comment kind, a space directly before ')' is removed as well.
                    if (previous == ' ') {
                        result = result.substring(0, result.length() - 1);
                        result = result + ")";
                    } else {
                        result = result + ")";
                    }
                }
                break;
            case '*':
                if (!isnote1 && !isnote2) {
                    if (isquote) {
                        result = result + ch;
                    } else {
                        if (previous == '\n') {
                            result = result + getBlackString(n) + "*";
                        } else if (previous == ' ') {
                            result = result + " *";
                        } else if (previous == '/') {
                            // Code has just emitted " /", so a following '*' joins it and opens a
                            // block comment.
                            result = result + "*";
                            isnote2 = true;
                        } else {
                            result = result + " *";
                        }
                    }
                } else {
                    // In any comment '*' is copied as is; the '/' case then checks for it to close
                    // a block comment.
                    result = result + "*";
                }
                break;
            case '+':
                if (!isnote1 && !isnote2) {
                    if (isquote) {
                        result = result + ch;
                    } else {
                        // A second '+' right after " +" is joined to it: for "i++" the first '+'
                        // is written as " +", and the second sees beforePrevious ' ' and previous
                        // '+' and adds no space, giving "i ++".
                        if (previous == '\n') {
                            result = result + getBlackString(n) + "+";
                        } else if (beforePrevious == ' ' && previous == '+') {
                            result = result + "+";
                        } else {
                            result = result + " +";
                        }
                    }
                } else {
                    result = result + "+";
                }
                break;
            case '-':
                if (!isnote1 && !isnote2) {
                    if (isquote) {
                        result = result + ch;
                    } else {
                        // Same joining rule as '+', so "x--" becomes "x --".
                        if (previous == '\n') {
                            result = result + getBlackString(n) + "-";
                        } else if (beforePrevious == ' ' && previous == '-') {
                            result = result + "-";
                        } else {
                            result = result + " -";
                        }
                    }
                } else {
                    result = result + "-";
                }
                break;
            case '"':
            case '\'':
                if (!isnote1 && !isnote2) {
                    if (!isquote) {
                        // An opening quote gets a separating space unless the output ends in a
                        // newline or space. The remembered quote character lets the other quote
                        // kind appear inside the string as plain text.
                        if (previous == '\n' || previous == ' ') {
                            result = result + ch;
                        } else {
                            result = result + " " + ch;
                        }
                        isquote = true;
                        quote = ch;
                    } else {
                        // Only the quote that opened the string ends it.
                        result = result + ch;
                        isquote = ch != quote;
                    }
                } else {
                    // Quotes in comments are copied without opening a string, so an apostrophe in
                    // comment text does not turn the following code into a string.
                    result = result + ch;
                }
                break;
            case '/':
                if (!isnote1 && !isnote2) {
                    if (isquote) {
                        result = result + ch;
                    } else {
                        if (previous == '\n') {
                            result = result + getBlackString(n) + "/";
                        } else if (previous == '/') {
                            result = result + "/";
                            isnote1 = true;
                        } else {
                            result = result + " /";
                        }
                    }
                } else {
                    result = result + "/";
                    if (isnote2 && previous == '*')
                        isnote2 = false;
                }
                break;
            case '=':
                if (!isnote1 && !isnote2) {
                    if (isquote) {
                        result = result + ch;
                    } else {
                        // '=' is joined to the previous token when the second-to-last output
                        // character is a space, which keeps compound operators together: "a+=1"
                        // becomes "a +=1" because the '+' was written as " +". Otherwise a space
                        // is inserted, so "ab=1" becomes "ab =1".
                        if (beforePrevious == ' ') {
                            if (previous != '+' && beforePrevious != '-' && beforePrevious != '*' && beforePrevious != '/' && beforePrevious != '!' && beforePrevious != '=') {
                                result = result + "=";
                            } else {
                                result = result + "=";
                            }
                        } else {
                            result = result + " =";
                        }
                    }
                } else {
                    result = result + "=";
                }
                break;
            case ';':
                if (isquote) {
                    result = result + ch;
                } else {
                    // ';' is pulled onto the end of the preceding text: up to two trailing
                    // newlines or one trailing space are removed first, so "x\n;" becomes "x;".
                    // The removed characters are the ones previous and beforePrevious just
                    // matched, so the substring calls stay in range. No comment flag is checked
                    // here, so this also runs inside comments.
                    if (previous == '\n' && beforePrevious == '\n') {
                        result = result.substring(0, result.length() - 2);
                        result = result + ";";
                    } else if (previous == '\n') {
                        result = result.substring(0, result.length() - 1);
                        result = result + ";";
                    } else if (result.endsWith(" ")) {
                        result = result.substring(0, result.length() - 1);
                        result = result + ";";
                    } else {
                        result = result + ";";
                    }
                }
                break;
            case '.':
                if (previous == '\n') {
                    result = result + getBlackString(n) + ".";
                } else if (isquote) {
                    result = result + ch;
                } else {
                    // The space case drops whitespace after '.', and this branch removes a space
                    // before it, so "a . b" becomes "a.b".
                    if (result.endsWith(" ")) {
                        result = result.substring(0, result.length() - 1);
                        result = result + ".";
                    } else {
                        result = result + ".";
                    }
                }
                break;
            case '\n':
                if (!isnote1 && !isnote2) {
                    if (isquote) {
                        result = result + ch;
                    } else {
                        // A newline right after "{\n" is dropped because the brace already ended
                        // the line, and a newline after two newlines is dropped too. The final
                        // pass in addSpace later removes any blank lines that remain.
                        if ((previous == '\n' && beforePrevious == '{') || (previous == '\n' && beforePrevious == '\n')) {
                        } else {
                            result = result + "\n";
                        }
                    }
                } else {
                    // A newline ends a // comment and is always written. In a block comment, blank
                    // lines are collapsed the same way as in code.
                    if (isnote1) {
                        result = result + "\n";
                        isnote1 = false;
                    } else {
                        if (previous == '\n' && beforePrevious == '\n') {
                        } else {
                            result = result + "\n";
                        }
                    }
                }
                break;
            case ' ':
            case '\t':
                if (!isnote1 && !isnote2) {
                    if (isquote) {
                        result = result + ch;
                    } else {
                        // Runs of spaces and tabs become one space, and whitespace after '.' or at
                        // a line start is dropped. Inside a comment, runs become one space and
                        // whitespace at a line start is dropped.
                        if (previous == ' ' || previous == '.' || previous == '\n' || beforePrevious == '\n') {
                        } else {
                            result = result + " ";
                        }
                    }
                } else {
                    if (previous == ' ' || previous == '\n') {
                    } else {
                        result = result + " ";
                    }
                }
                break;
            default:
                if (!isnote1 && !isnote2) {
                    if (isquote) {
                        result = result + ch;
                    } else {
                        // An ordinary character that starts a line gets the current indentation.
                        // Inside a string or block comment it is copied untouched, so block
                        // comment lines get no depth indentation.
                        if (previous == '\n') {
                            result = result + getBlackString(n) + ch;
                        } else {
                            result = result + ch;
                        }
                    }
                } else {
                    if (isnote1) {
                        if (previous == '\n') {
                            result = result + getBlackString(n) + ch;
                        } else {
                            result = result + ch;
                        }
                    } else {
                        result = result + ch;
                    }
                }
            }
            // previous and beforePrevious read the last two characters of the output, not the
            // input, so every branch reacts to what was already emitted. Until the output has that
            // many characters, they keep their initial ' '.
            if (result.length() > 1)
                beforePrevious = result.charAt(result.length() - 2);
            if (result.length() > 0)
                previous = result.charAt(result.length() - 1);

        }
        // Every line, the first included, gets one more tab here, so top-level code starts one tab
        // in.
        return addSpace(result);
    }
}
