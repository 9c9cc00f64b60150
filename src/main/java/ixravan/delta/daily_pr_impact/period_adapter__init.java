/*
 * Sets up a Clojure namespace whose vars hold functions that keep parsed delta runs inside a
 * sliding time window and fold them into per-file period rows, along with diagnostic counts. The
 * static initializer first runs __init0, which resolves or interns every var and builds every
 * metadata map into the static fields. It then pushes thread bindings, runs load, and pops the
 * bindings in a finally block. load switches into the namespace and replaces its metadata, runs a
 * loading function object and a transaction, and then, for each of 21 vars, sets its metadata and
 * binds its root to a new function instance. The static fields are state shared by __init0 and
 * load, so __init0 must finish first.
 */
package ixravan.delta.daily_pr_impact;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Initializes the Clojure namespace ixravan.delta.daily-pr-impact.period-adapter when the JVM
 * initializes this class. It creates each namespace var, sets its metadata and binds its root to a
 * function instance. Every field below is written once, by __init0, before load reads it.
 */
public class period_adapter__init {
/**
 * The clojure.core/in-ns var; load invokes its root with const__1 to make this namespace current
 * for the loading thread.
 */
public static Var const__0;
/**
 * The namespace name symbol, carrying a doc map as metadata; load passes it to in-ns and to
 * Namespace.find.
 */
public static AFn const__1;
/**
 * The doc map that load installs as the namespace's metadata through resetMeta, replacing any
 * metadata the namespace already held.
 */
public static AFn const__3;
/**
 * The clojure.core symbol that load compares with const__1; the names differ here, so the
 * transaction step always runs for this namespace.
 */
public static AFn const__4;
/**
 * From here on the fields come in pairs: a Var, then the metadata map load gives it before binding
 * its root; const__5 is push-in-window? and const__14 is its map.
 */
public static Var const__5;
public static AFn const__14;
public static Var const__15;
public static AFn const__18;
public static Var const__19;
public static AFn const__22;
public static Var const__23;
public static AFn const__26;
public static Var const__27;
public static AFn const__30;
public static Var const__31;
public static AFn const__34;
public static Var const__35;
public static AFn const__38;
public static Var const__39;
public static AFn const__42;
public static Var const__43;
public static AFn const__46;
public static Var const__47;
public static AFn const__50;
public static Var const__51;
public static AFn const__54;
/**
 * Vars from const__55 onward mix public and private entries; whether a var is private depends only
 * on whether its paired map has a :private key.
 */
public static Var const__55;
public static AFn const__58;
public static Var const__59;
public static AFn const__62;
public static Var const__63;
public static AFn const__66;
public static Var const__67;
public static AFn const__70;
public static Var const__71;
public static AFn const__74;
public static Var const__75;
public static AFn const__78;
public static Var const__79;
public static AFn const__82;
public static Var const__83;
public static AFn const__86;
public static Var const__87;
public static AFn const__90;
/**
 * The last pair, used for aggregate-for-window, which load binds after every helper var.
 */
public static Var const__91;
public static AFn const__94;

static{
// Must run first, because load dereferences every static field and each one is null until __init0
// assigns it.
__init0();
// Pushes thread bindings, among them the current namespace and a class loader taken from this
// class; in-ns sets the namespace with set!, which fails unless the namespace is thread-bound.
clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixravan.delta.daily_pr_impact.period_adapter__init").getClassLoader());
try{
// A throwable escaping load leaves the static initializer, so the JVM marks this class as failed
// and later uses of it fail as well.
load();
}
finally{
// Runs even when load throws, so the bindings pushed above are removed from the loading thread
// either way.
Var.popThreadBindings();
}
}

/**
 * The order of steps matters: the namespace becomes current and gets its metadata before any var
 * is touched, and each var gets its metadata before its root is bound; vars are handled in
 * ascending order of their :line metadata.
 */
public static void load(){
  // Catches every Throwable so that checked exceptions from invoke or the transaction reach
  // sneakyThrow and propagate unwrapped.
  try {
    ((IFn)const__0.getRawRoot()).invoke(const__1);
    ((AReference)Namespace.find((Symbol)const__1)).resetMeta((IPersistentMap)const__3);
    ((IFn)new period_adapter$loading__6814__auto____113496()).invoke();
    // Namespaces other than clojure.core are registered in a transaction
    if (!((Symbol)const__1).equals(const__4)) {
      // Runs the function object synchronously inside an STM transaction, which LockingTransaction
      // may retry on conflict, and it finishes before any var below is bound.
      LockingTransaction.runInTransaction((Callable)new period_adapter$fn__113498());
    }
    // The local shadows the static field of the same name and is read once; each later group of
    // three lines repeats this read, setMeta and bindRoot pattern.
    Var const__5 = period_adapter__init.const__5;
    // The metadata, which holds the :private flag, :arglists and :doc, is set before bindRoot, so
    // the var already carries it when its root value appears.
    const__5.setMeta((IPersistentMap)const__14);
    // Binds a new function instance as the root value, which every thread sees unless it has its
    // own thread binding of this var.
    const__5.bindRoot(new period_adapter$push_in_window_QMARK_());
    Var const__15 = period_adapter__init.const__15;
    const__15.setMeta((IPersistentMap)const__18);
    // runs-in-window is private and takes project, context and runs; its doc ties the cutoff to
    // the project's :sliding-window-for-pr-stats, measured back from the context's :age-time-now.
    const__15.bindRoot(new period_adapter$runs_in_window());
    Var const__19 = period_adapter__init.const__19;
    const__19.setMeta((IPersistentMap)const__22);
    // file-observations is private, takes one parsed-runs argument, and has no :doc entry, so
    // documentation lookups return nothing for it.
    const__19.bindRoot(new period_adapter$file_observations());
    Var const__23 = period_adapter__init.const__23;
    const__23.setMeta((IPersistentMap)const__26);
    // aggregate-file-group is private and takes a single observations collection.
    const__23.bindRoot(new period_adapter$aggregate_file_group());
    Var const__27 = period_adapter__init.const__27;
    const__27.setMeta((IPersistentMap)const__30);
    // gate-findings-in-window? is private and takes the observations of one file.
    const__27.bindRoot(new period_adapter$gate_findings_in_window_QMARK_());
    Var const__31 = period_adapter__init.const__31;
    const__31.setMeta((IPersistentMap)const__34);
    // new-file-at-period-start? is private and receives a whole row, destructuring only new-file?
    // from it.
    const__31.bindRoot(new period_adapter$new_file_at_period_start_QMARK_());
    Var const__35 = period_adapter__init.const__35;
    const__35.setMeta((IPersistentMap)const__38);
    // fixes-in-period? is private and takes a single fixed-penalty-points value rather than a row.
    const__35.bindRoot(new period_adapter$fixes_in_period_QMARK_());
    Var const__39 = period_adapter__init.const__39;
    const__39.setMeta((IPersistentMap)const__42);
    // penalty-points-moved? is private and reads current-penalty-points and old-penalty-points
    // from one map argument.
    const__39.bindRoot(new period_adapter$penalty_points_moved_QMARK_());
    Var const__43 = period_adapter__init.const__43;
    const__43.setMeta((IPersistentMap)const__46);
    // relevant-for-projection? takes observations and aggregated; its doc lists four inclusion
    // tests that match the four predicates bound just before it.
    const__43.bindRoot(new period_adapter$relevant_for_projection_QMARK_());
    Var const__47 = period_adapter__init.const__47;
    const__47.setMeta((IPersistentMap)const__50);
    // projection-file-row is private and takes the observations of a single file.
    const__47.bindRoot(new period_adapter$projection_file_row());
    Var const__51 = period_adapter__init.const__51;
    const__51.setMeta((IPersistentMap)const__54);
    // aggregate-file-groups is private, takes one observations argument, and has no doc.
    const__51.bindRoot(new period_adapter$aggregate_file_groups());
    Var const__55 = period_adapter__init.const__55;
    const__55.setMeta((IPersistentMap)const__58);
    // parsed-in-window is the first var whose metadata has no :private key, so it is public; six
    // of the 21 vars are public.
    const__55.bindRoot(new period_adapter$parsed_in_window());
    Var const__59 = period_adapter__init.const__59;
    const__59.setMeta((IPersistentMap)const__62);
    // observations-for is public and takes the in-window runs.
    const__59.bindRoot(new period_adapter$observations_for());
    Var const__63 = period_adapter__init.const__63;
    const__63.setMeta((IPersistentMap)const__66);
    // aggregate-from-observations is public; its doc names ch-projection-per-file as the consumer
    // of the rows.
    const__63.bindRoot(new period_adapter$aggregate_from_observations());
    Var const__67 = period_adapter__init.const__67;
    const__67.setMeta((IPersistentMap)const__70);
    // period-file-has-gate-findings? is private; its second parameter is a row destructured for
    // file-id.
    const__67.bindRoot(new period_adapter$period_file_has_gate_findings_QMARK_());
    Var const__71 = period_adapter__init.const__71;
    const__71.setMeta((IPersistentMap)const__74);
    // count-period-files-with-gate-findings is private and takes observations-by-file and
    // period-files.
    const__71.bindRoot(new period_adapter$count_period_files_with_gate_findings());
    Var const__75 = period_adapter__init.const__75;
    const__75.setMeta((IPersistentMap)const__78);
    // period-file-has-unfixed-gate-issues? is private and destructures fixed-penalty-points while
    // also binding the whole row as period-file.
    const__75.bindRoot(new period_adapter$period_file_has_unfixed_gate_issues_QMARK_());
    Var const__79 = period_adapter__init.const__79;
    const__79.setMeta((IPersistentMap)const__82);
    // count-period-files-with-unfixed-gate-issues is private and has the same two parameters as
    // the gate-findings counter.
    const__79.bindRoot(new period_adapter$count_period_files_with_unfixed_gate_issues());
    Var const__83 = period_adapter__init.const__83;
    const__83.setMeta((IPersistentMap)const__86);
    // summarize-window-input is public and documented as input counts for diagnostics.
    const__83.bindRoot(new period_adapter$summarize_window_input());
    Var const__87 = period_adapter__init.const__87;
    const__87.setMeta((IPersistentMap)const__90);
    // summarize-period-files is public, takes observations and period-files, and is documented as
    // period-level counts.
    const__87.bindRoot(new period_adapter$summarize_period_files());
    Var const__91 = period_adapter__init.const__91;
    const__91.setMeta((IPersistentMap)const__94);
    // aggregate-for-window is bound last, and class initialization finishes only after this point,
    // so every var above is already bound once a caller can reach it.
    const__91.bindRoot(new period_adapter$aggregate_for_window());
  } catch (Throwable error) {
    // sneakyThrow never returns; the throw keyword only satisfies Java's rule that the catch block
    // must end abruptly.
    throw sneakyThrow(error);
  }
}

/**
 * Assigns every static field by resolving or interning vars and building symbols, lists and maps;
 * it invokes no namespace function.
 */
public static void __init0(){
// RT.var interns the name, so it returns the existing clojure.core/in-ns var.
const__0 = (Var)RT.var("clojure.core", "in-ns");
// withMeta returns a new symbol carrying the doc map; Symbol equality ignores metadata, so the
// comparison in load treats it as a plain name.
const__1 = (AFn)((IObj)Symbol.intern((String)null, "ixravan.delta.daily-pr-impact.period-adapter")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "doc"), "Aggregate per-push parsed delta runs into per-file period inputs for CH projection.\n\n  The parser emits per-push rows with `:fixed-penalty-points`; this namespace folds\n  in-window pushes into one row per file (period-start/end PP and summed fixed PP)."}));
// The same doc text as the symbol's metadata, kept as its own map for resetMeta.
const__3 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "doc"), "Aggregate per-push parsed delta runs into per-file period inputs for CH projection.\n\n  The parser emits per-push rows with `:fixed-penalty-points`; this namespace folds\n  in-window pushes into one row per file (period-start/end PP and summed fixed PP)."});
// Built without metadata, because it is used only for the equality test in load.
const__4 = (AFn)Symbol.intern((String)null, "clojure.core");
// RT.var creates the namespace if it is absent and interns the var unbound, so every var exists
// before load runs.
const__5 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "push-in-window?");
// :arglists is a list of vectors, one per arity; here there is a single arity with cutoff-date and
// a map destructured by :keys for analysis-time, and :line, :column and :file record where the
// definition sits in its source.
const__14 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "cutoff-date"), RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "analysis-time"))}))})), RT.keyword((String)null, "doc"), "True when a delta run's `:analysis-time` falls inside the analysis sliding window.\n\n  A **push** is one delta analysis run on a PR (one entry from `load-prs`, keyed by\n  `:analysis-time`). In-window means on or after the cutoff; runs before the cutoff are\n  excluded from period aggregation.", RT.keyword((String)null, "line"), 10, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
const__15 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "runs-in-window");
// One arity with three positional parameters; the doc gives a one-year window as an example value
// for the setting.
const__18 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "project"), Symbol.intern((String)null, "context"), Symbol.intern((String)null, "runs"))})), RT.keyword((String)null, "doc"), "Keep only pushes whose `:analysis-time` is within the PR-stats sliding window.\n\n  Uses the same cutoff as `trends/within-window` — `project` `:sliding-window-for-pr-stats`\n  (e.g. \"1 year\") measured back from `context` `:age-time-now`. CH projection therefore\n  covers the same recent horizon as PR trend charts, not the full persisted PR history.", RT.keyword((String)null, "line"), 19, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
const__19 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "file-observations");
const__22 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "parsed-runs"))})), RT.keyword((String)null, "line"), 29, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
const__23 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "aggregate-file-group");
const__26 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "observations"))})), RT.keyword((String)null, "line"), 36, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
const__27 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "gate-findings-in-window?");
const__30 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "observations"))})), RT.keyword((String)null, "doc"), "True when at least one in-window push has QG-relevant negative gate findings.", RT.keyword((String)null, "line"), 48, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
const__31 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "new-file-at-period-start?");
// The only parameter is a map destructured for new-file?, so callers pass a whole row.
const__34 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "new-file?"))}))})), RT.keyword((String)null, "doc"), "True when the file did not exist at period start (first in-window push).", RT.keyword((String)null, "line"), 53, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
const__35 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "fixes-in-period?");
const__38 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "fixed-penalty-points"))})), RT.keyword((String)null, "doc"), "True when the period has positive fixed PP (warnings fixed or improved).", RT.keyword((String)null, "line"), 58, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
const__39 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "penalty-points-moved?");
const__42 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "current-penalty-points"), Symbol.intern((String)null, "old-penalty-points"))}))})), RT.keyword((String)null, "doc"), "True when period-end PP differs from period-start PP.", RT.keyword((String)null, "line"), 63, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
const__43 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "relevant-for-projection?");
// The doc explains that unchanged files with no gate findings are left out because they do not
// affect prevented-decline rollups.
const__46 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "observations"), Symbol.intern((String)null, "aggregated"))})), RT.keyword((String)null, "doc"), "True when a file should feed CH projection for the window.\n\n  Include a file when any of these hold across its in-window pushes:\n\n  - **Gate impact** — at least one push has non-empty `:gate-findings` (QG-relevant\n    negative change on an enabled gate).\n  - **New file** — the file did not exist at period start (`:new-file?` on the first push).\n  - **Fixes in period** — positive `:fixed-penalty-points` (warnings fixed or\n    improved; drives the realized counterfactual track).\n  - **PP movement** — period-end `:current-penalty-points` differs from period-start\n    `:old-penalty-points` (degradation, improvement, or other accumulated-PP change).\n\n  Omit unchanged healthy files with no gate findings — they do not affect prevented-decline\n  rollups and would only add noise to `prevented-projection` overlays.", RT.keyword((String)null, "line"), 70, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
const__47 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "projection-file-row");
const__50 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "file-observations"))})), RT.keyword((String)null, "doc"), "Aggregate one file's in-window push observations into a period row, or nil when not gate-impacted.", RT.keyword((String)null, "line"), 91, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
const__51 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "aggregate-file-groups");
const__54 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "observations"))})), RT.keyword((String)null, "line"), 98, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
const__55 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "parsed-in-window");
// There is no :private entry, so this var is public, unlike those before it.
const__58 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "project"), Symbol.intern((String)null, "context"), Symbol.intern((String)null, "parsed-runs"))})), RT.keyword((String)null, "doc"), "Parsed delta runs whose `:analysis-time` falls inside the PR-stats sliding window.", RT.keyword((String)null, "line"), 107, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
const__59 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "observations-for");
const__62 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "parsed-in-window"))})), RT.keyword((String)null, "doc"), "Per-push file rows from in-window parsed runs.", RT.keyword((String)null, "line"), 112, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
const__63 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "aggregate-from-observations");
const__66 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "observations"))})), RT.keyword((String)null, "doc"), "Collapse file observations into per-file period rows for `ch-projection-per-file`.", RT.keyword((String)null, "line"), 117, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
const__67 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "period-file-has-gate-findings?");
// Two parameters: a map grouped by file and a row destructured for file-id.
const__70 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "observations-by-file"), RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "file-id"))}))})), RT.keyword((String)null, "line"), 122, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
const__71 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "count-period-files-with-gate-findings");
const__74 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "observations-by-file"), Symbol.intern((String)null, "period-files"))})), RT.keyword((String)null, "line"), 126, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
const__75 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "period-file-has-unfixed-gate-issues?");
// :keys together with :as binds both fixed-penalty-points and the whole row, as period-file.
const__78 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "observations-by-file"), RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "fixed-penalty-points")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "period-file")}))})), RT.keyword((String)null, "line"), 132, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
const__79 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "count-period-files-with-unfixed-gate-issues");
const__82 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "observations-by-file"), Symbol.intern((String)null, "period-files"))})), RT.keyword((String)null, "line"), 137, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
const__83 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "summarize-window-input");
const__86 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "parsed-in-window"))})), RT.keyword((String)null, "doc"), "Input counts for CH projection diagnostics.", RT.keyword((String)null, "line"), 143, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
const__87 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "summarize-period-files");
const__90 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "observations"), Symbol.intern((String)null, "period-files"))})), RT.keyword((String)null, "doc"), "Period-level counts for CH projection diagnostics.", RT.keyword((String)null, "line"), 150, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
const__91 = (Var)RT.var("ixravan.delta.daily-pr-impact.period-adapter", "aggregate-for-window");
// Public; its doc describes the whole fold: the first push gives period-start PP, the last gives
// period-end PP, and fixed PP is summed across pushes.
const__94 = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "project"), Symbol.intern((String)null, "context"), Symbol.intern((String)null, "parsed-runs"))})), RT.keyword((String)null, "doc"), "Collapse in-window pushes into per-file rows for `ch-projection-per-file`.\n\n  **In-window pushes** — delta runs from `load-prs` whose `:analysis-time` is not before\n  the sliding-window cutoff (`:sliding-window-for-pr-stats` vs `:age-time-now`). Each push\n  can touch multiple files; aggregation folds all in-window pushes per file into one period\n  row (first push → period-start PP, last push → period-end PP, fixed PP summed across pushes).\n\n  **Why a window** — projections attach to the latest CH trend point and answer \"what did\n  recent PR activity prevent?\" Reusing the PR-stats window keeps that answer aligned with\n  the PR trends the user already configured, and avoids blending in stale pushes from years\n  ago when delta detail may no longer be meaningful.\n\n  `parsed-runs` — output of `parse-delta-results`.", RT.keyword((String)null, "line"), 165, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "ixravan/delta/daily_pr_impact/period_adapter.clj"});
}

// Rethrows any throwable without declaring it
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
  // The cast to the type parameter is erased, so no check runs and the original throwable, checked
  // or not, is rethrown as it is; the RuntimeException return type is never produced.
  throw (T)thrown;
}

}
