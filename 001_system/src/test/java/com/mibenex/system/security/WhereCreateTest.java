/*
 * Tests WebHelper.whereCreate, which turns a list of WhereParmItem into a SQL condition built from
 * the current request's parameters. Each item names a parameter, one or more columns and a
 * comparison, optionally with a date type. The tests cover like, equality, lists, date bounds,
 * ranges, multi-column like, and the columns named by a searchfields parameter. They also show how
 * quotes and semicolons in values are replaced, and that blank or absent parameters add nothing.
 */
package com.mibenex.system.security;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mibenex.orm.entity.WhereParmItem;
import com.mibenex.orm.enums.DbType;
import com.mibenex.orm.enums.PrendType;
import com.mibenex.system.Application;
import com.mibenex.system.Web;
import com.mibenex.system.security.web.WebHelper;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

/** WebHelper.whereCreate: the WHERE clause from request values for each comparison, values filtered. */
@SpringBootTest(classes = Application.class)
class WhereCreateTest {
    @Test
    void eachComparisonFromTheRequest() {
        // The request has no session; the parameters are name/value pairs.
        Web.request(null, "n", "ab", "c", "x1", "s", "o' or '1'='1", "ids", "a,b", "from", "2024-01-01", "to", "2024-02-01",
                "d", "2024-01-01~2024-01-31", "v", "1~9", "q", "x;delete y", "st", "z", "searchfields", "A,B", "blank", " ");
        try {
            List<WhereParmItem> items = List.of(new WhereParmItem("n", "Name", PrendType.like),
                    new WhereParmItem("c", "Code", PrendType.equal),
                    new WhereParmItem("s", "Code,Name", PrendType.likeOrfields),
                    new WhereParmItem("ids", "Id", PrendType.In),
                    new WhereParmItem("from", "T", PrendType.bigEqual, DbType.DateTime),
                    new WhereParmItem("to", "T", PrendType.smallEqual, DbType.DateTime),
                    new WhereParmItem("d", "T", PrendType.bowteen, DbType.Date),
                    new WhereParmItem("v", "Num", PrendType.bowteen),
                    new WhereParmItem("q", "Note", PrendType.equal),
                    new WhereParmItem("st", "searchfields", PrendType.likeOrfields),
                    new WhereParmItem("blank", "X", PrendType.equal),
                    new WhereParmItem("absent", "X", PrendType.equal));
            // Single quotes become the full-width ＇ and the semicolon becomes ；, with "delete"
            // altered to "ｄelete". "a,b" becomes in ('a','b'). An upper date bound gets 23:59:59.
            // "~" splits a range into >= and <=. The "searchfields" column takes its columns from
            // the searchfields parameter (A,B). The blank and absent parameters add no conditions.
            assertEquals(" where  Name like '%ab%' and  Code = 'x1' and ( Code like '%o＇ or ＇1＇=＇1%'  or  Name like '%o＇ or ＇1＇=＇1%' )"
                    + " and  Id in ('a','b') and  T >= '2024-01-01'  and   T<='2024-02-01 23:59:59' and  T>='2024-01-01' and T<='2024-01-31 23:59:59'  "
                    + " and  Num>='1' and Num<='9'   and  Note = 'x；ｄelete y' and ( A like '%z%'  or  B like '%z%' )", WebHelper.whereCreate(items, true));
            // false leaves out the " where" prefix.
            assertEquals(" Name like '%ab%'", WebHelper.whereCreate(items.subList(0, 1), false));
            // Only the blank and absent items remain, which gives an empty string rather than an
            // empty where.
            assertEquals("", WebHelper.whereCreate(items.subList(10, 12), false));
        } finally {
            Web.clear();
        }
    }

    @Test
    void searchFieldsThatAreNotColumnNamesAddNoCondition() {
        // The searchfields value holds a name that is not a column name, so no condition is added
        // at all, not even for Code.
        Web.request(null, "st", "z", "searchfields", "Code,O'Brien");
        try {
            assertEquals("", WebHelper.whereCreate(List.of(new WhereParmItem("st", "searchfields", PrendType.likeOrfields)), false));
        } finally {
            Web.clear();
        }
    }

    @Test
    void aRangeWithOneValueIsThatValue() {
        Web.request(null, "v", "5", "d", "2024-01-01");
        try {
            // A range without "~" uses the one value for both bounds. The Date range's upper bound
            // gets 23:59:59.
            assertEquals(" Num>='5' and Num<='5'   and  T>='2024-01-01' and T<='2024-01-01 23:59:59'  ", WebHelper.whereCreate(List.of(
                    new WhereParmItem("v", "Num", PrendType.bowteen), new WhereParmItem("d", "T", PrendType.bowteen, DbType.Date)), false));
        } finally {
            Web.clear();
        }
    }
}
