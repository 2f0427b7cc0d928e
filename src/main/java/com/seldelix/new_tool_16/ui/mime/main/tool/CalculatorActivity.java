/*
 * Keys are found by walking the keypad's view tree, and a button's label is its key. onKey edits
 * one expression text, made of digits, '.' and the four operator signs, and shows it as typed. '='
 * trims trailing operators and passes the text to evaluate, which computes with BigDecimal. The
 * result then becomes the new expression, so the next key either continues it or replaces it.
 */
package com.seldelix.new_tool_16.ui.mime.main.tool;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lekebang.gyjyf.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * A basic calculator: digits, point, + − × ÷ (× and ÷ before + and −), =, clear and delete; the expression
 * and its result are shown, division by zero shows an error.
 */
public class CalculatorActivity extends AppCompatActivity {
    /**
     * The minus here is the Unicode sign, not '-'; only evaluate turns it into '-' for BigDecimal.
     */
    private static final String OPERATORS = "+−×÷";
    private final StringBuilder expression = new StringBuilder();
    private TextView tvExpression;
    private TextView tvResult;
    /** After =, a digit starts a new expression and an operator goes on from the result. */
    private boolean evaluated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        ((TextView) findViewById(R.id.tv_title)).setText("计算器");
        findViewById(R.id.ic_back).setOnClickListener(v -> finish());
        tvExpression = findViewById(R.id.tv_expression);
        tvResult = findViewById(R.id.tv_result);
        listenToKeys(findViewById(R.id.keys));
    }

    /**
     * Recurses into nested groups so buttons inside rows are found; leaves that aren't buttons get
     * no listener.
     */
    private void listenToKeys(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button) {
                child.setOnClickListener(v -> onKey(((Button) v).getText().toString()));
            } else if (child instanceof ViewGroup) {
                listenToKeys((ViewGroup) child);
            }
        }
    }

    private void onKey(String key) {
        int length = expression.length();
        // 0 stands for no last character when the expression is empty.
        char last = length == 0 ? 0 : expression.charAt(length - 1);
        if (key.equals("C")) {
            expression.setLength(0);
            tvResult.setText("");
        } else if (key.equals("⌫")) {
            if (length > 0) expression.setLength(length - 1);
        } else if (key.equals("=")) {
            calculate();
            return;
        } else if (OPERATORS.contains(key)) {
            // a leading − is a sign; an operator after an operator replaces it
            if (length == 0 || length == 1 && last == '−') {
                // Only − may start an expression; other operators there are ignored, and − after a
                // lone − stays a single −.
                if (!key.equals("−")) return;
                expression.setLength(0);
            } else if (OPERATORS.indexOf(last) >= 0) {
                // An operator after an operator replaces it, e.g. "5+" then × gives "5×".
                expression.setLength(length - 1);
            }
            expression.append(key);
        } else if (key.equals(".")) {
            // A point right after = starts a new number, giving "0.".
            if (evaluated) expression.setLength(0);
            String number = currentNumber();
            // A second point in the same number is ignored, e.g. in "1.5+2" a point may follow the
            // 2 but not the 5.
            if (number.contains(".")) return;
            // A point with no digits before it gets a 0, e.g. "3+" then . gives "3+0.".
            if (number.isEmpty()) expression.append('0');
            expression.append('.');
        } else {
            // A digit after = replaces the result instead of extending it.
            if (evaluated) expression.setLength(0);
            expression.append(key);
        }
        // Any edit ends the result state, so later digits extend the expression.
        evaluated = false;
        tvExpression.setText(expression);
    }

    private String currentNumber() {
        int start = expression.length();
        while (start > 0 && OPERATORS.indexOf(expression.charAt(start - 1)) < 0) start--;
        return expression.substring(start);
    }

    private void calculate() {
        String text = expression.toString();
        // Trailing operators are dropped, e.g. "7×" is computed as 7; an expression of only
        // operators does nothing.
        while (!text.isEmpty() && OPERATORS.indexOf(text.charAt(text.length() - 1)) >= 0) {
            text = text.substring(0, text.length() - 1);
        }
        if (text.isEmpty()) return;
        tvExpression.setText(text + "=");
        try {
            String result = evaluate(text).toPlainString();
            tvResult.setText(result);
            expression.setLength(0);
            // A negative result is stored with the operator minus, e.g. -3 becomes −3, so evaluate
            // later reads it as a leading sign.
            expression.append(result.replace('-', '−'));
            evaluated = true;
        } catch (ArithmeticException e) {
            // The expression is left as typed, so it can still be edited after the error.
            tvResult.setText("错误：不能除以0");
        }
    }

    /** The value of numbers joined by + − × ÷ (a leading − is a sign): × and ÷ first, then + and −. */
    static BigDecimal evaluate(String text) {
        // terms holds the finished products and quotients, and signs holds the + or − before each;
        // both grow together, and the first sign is '+'.
        List<BigDecimal> terms = new ArrayList<>();
        List<Character> signs = new ArrayList<>();
        BigDecimal term = null;
        char operator = '+';
        int i = 0;
        while (i < text.length()) {
            int start = i;
            // Skips a sign at the front of a number, e.g. the − of "−2×3", so the scan for the
            // next operator starts after it.
            if (text.charAt(i) == '−') i++;
            while (i < text.length() && OPERATORS.indexOf(text.charAt(i)) < 0) i++;
            BigDecimal number = new BigDecimal(text.substring(start, i).replace('−', '-'));
            if (operator == '×') {
                term = term.multiply(number);
            } else if (operator == '÷') {
                // Quotients keep ten decimals rounded half up, e.g. 1÷3 gives 0.3333333333;
                // dividing by zero throws ArithmeticException, which calculate catches.
                term = term.divide(number, 10, RoundingMode.HALF_UP);
            } else {
                // A + or − closes the running term and starts a new one with this number.
                if (term != null) terms.add(term);
                signs.add(operator);
                term = number;
            }
            // The character that ended the number is the operator applied to the next one.
            if (i < text.length()) operator = text.charAt(i++);
        }
        terms.add(term);
        BigDecimal result = BigDecimal.ZERO;
        for (int k = 0; k < terms.size(); k++) {
            // e.g. "2+3×4−1" gives terms 2, 12, 1 with signs +, +, −, so 13.
            result = signs.get(k) == '−' ? result.subtract(terms.get(k)) : result.add(terms.get(k));
        }
        // Trailing zeros go, e.g. 2.50 becomes 2.5; calculate's toPlainString prints 100 rather
        // than 1E+2.
        return result.stripTrailingZeros();
    }
}
