/*
 * Makes the Clojure namespace ixravan.delta.ch-projection-analysis ready the first time the JVM
 * initializes this class. The static block fills every field through initConstants, pushes thread
 * bindings for the namespace and class loader, runs load, and pops those bindings whether or not
 * load succeeds. initConstants interns the namespace symbol and one Var per function, and builds
 * each Var's metadata map. load then switches into the namespace, runs two setup functions, and
 * for each Var sets its metadata and binds its root to a new function object. The Var and Meta
 * fields are static state read by load, so initConstants must run first.
 */
package ixravan.delta;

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

/**
 * Loads the Clojure namespace ixravan.delta.ch-projection-analysis when this class is
 * initialized. Each Var field names one function of that namespace, and its paired Meta field
 * holds the metadata map set on that Var before its root is bound.
 */
public class ch_projection_analysis__init {
   /**
    * Root of clojure.core/in-ns, called in load to create or switch to this namespace; it is null
    * until initConstants runs.
    */
   public static Var inNsVar;
   /**
    * Namespace symbol carrying a :doc map as its own metadata; load passes it to in-ns and then
    * casts it back to Symbol for Namespace.find.
    */
   public static AFn nsSymbol;
   /**
    * Same :doc map as nsSymbol's metadata; load uses it to replace the namespace's metadata once
    * the namespace exists.
    */
   public static AFn nsMeta;
   /**
    * Compared against nsSymbol in load; the two symbols differ, so the transaction step always
    * runs for this namespace.
    */
   public static AFn clojureCoreSymbol;
   /**
    * Each Var/Meta pair follows the same pattern: initConstants interns the Var and builds the
    * map, and load applies the map to the Var just before binding its root.
    */
   public static Var chProjectionEnabledVar;
   public static AFn chProjectionEnabledMeta;
   /**
    * read-projection-window is recorded as taking one map argument, destructured for its
    * analysis-path-fn key.
    */
   public static Var readProjectionWindowVar;
   public static AFn readProjectionWindowMeta;
   /**
    * open-pr? is marked private and is recorded as taking open-prs plus a map destructured for
    * repo, repo-id and external-review-id.
    */
   public static Var openPrVar;
   public static AFn openPrMeta;
   public static Var closedDeltaRunsVar;
   public static AFn closedDeltaRunsMeta;
   public static Var preventionInputVar;
   public static AFn preventionInputMeta;
   public static Var loadFullScanSamplesVar;
   public static AFn loadFullScanSamplesMeta;
   public static Var projectionWindowResultVar;
   public static AFn projectionWindowResultMeta;
   public static Var windowPipelineVar;
   public static AFn windowPipelineMeta;
   public static Var rollupPipelineVar;
   public static AFn rollupPipelineMeta;
   public static Var projectionsForPeriodVar;
   public static AFn projectionsForPeriodMeta;
   public static Var skipProjectionVar;
   public static AFn skipProjectionMeta;
   public static Var projectionWindowFromPipelineVar;
   public static AFn projectionWindowFromPipelineMeta;
   /**
    * ch-projection-window is one of four Vars here without :private, along with
    * ch-projection-enabled?, read-projection-window and analyse-ch-projection-with-window-results;
    * the other eleven carry :private true.
    */
   public static Var chProjectionWindowVar;
   public static AFn chProjectionWindowMeta;
   public static Var persistJsonForVar;
   public static AFn persistJsonForMeta;
   /**
    * initConstants interns analyse-ch-projection-with-window-results into this field.
    */
   public static Var analyseWithWindowResultsVar;
   public static AFn analyseWithWindowResultsMeta;

   /**
    * Every field it reads is null until initConstants has run, and in-ns needs the
    * current-namespace thread binding that the static block pushes before calling this method.
    */
   public static void load() {
      // Any throwable, checked or not, is caught and rethrown unchanged, so callers see the
      // original failure type.
      try {
         ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
         // The lookup finds the namespace because in-ns has just created or selected it; resetMeta
         // then replaces the namespace's metadata with nsMeta.
         Namespace namespace = Namespace.find((Symbol)nsSymbol);
         ((AReference)namespace).resetMeta((IPersistentMap)nsMeta);
         ((IFn)(new ch_projection_analysis$loading__6814__auto____113492())).invoke();
         // nsSymbol never equals clojure.core here, so ch_projection_analysis$fn__113756 always
         // runs inside a LockingTransaction.
         if(!((Symbol)nsSymbol).equals(clojureCoreSymbol)) {
            LockingTransaction.runInTransaction(new ch_projection_analysis$fn__113756());
         }

         // For each Var, setMeta comes before bindRoot, so the metadata is in place before the
         // root holds the function.
         Var chProjectionEnabled = chProjectionEnabledVar;
         chProjectionEnabled.setMeta((IPersistentMap)chProjectionEnabledMeta);
         // bindRoot makes the new function object the Var's root value, so later calls through the
         // Var reach it.
         chProjectionEnabled.bindRoot(new ch_projection_analysis$ch_projection_enabled_QMARK_());
         Var readProjectionWindow = readProjectionWindowVar;
         readProjectionWindow.setMeta((IPersistentMap)readProjectionWindowMeta);
         readProjectionWindow.bindRoot(new ch_projection_analysis$read_projection_window());
         Var openPr = openPrVar;
         openPr.setMeta((IPersistentMap)openPrMeta);
         openPr.bindRoot(new ch_projection_analysis$open_pr_QMARK_());
         Var closedDeltaRuns = closedDeltaRunsVar;
         closedDeltaRuns.setMeta((IPersistentMap)closedDeltaRunsMeta);
         closedDeltaRuns.bindRoot(new ch_projection_analysis$closed_delta_runs());
         Var preventionInput = preventionInputVar;
         preventionInput.setMeta((IPersistentMap)preventionInputMeta);
         preventionInput.bindRoot(new ch_projection_analysis$prevention_input());
         Var loadFullScanSamples = loadFullScanSamplesVar;
         loadFullScanSamples.setMeta((IPersistentMap)loadFullScanSamplesMeta);
         loadFullScanSamples.bindRoot(new ch_projection_analysis$load_full_scan_samples());
         Var projectionWindowResult = projectionWindowResultVar;
         projectionWindowResult.setMeta((IPersistentMap)projectionWindowResultMeta);
         projectionWindowResult.bindRoot(new ch_projection_analysis$projection_window_result());
         Var windowPipeline = windowPipelineVar;
         windowPipeline.setMeta((IPersistentMap)windowPipelineMeta);
         windowPipeline.bindRoot(new ch_projection_analysis$window_pipeline());
         Var rollupPipeline = rollupPipelineVar;
         rollupPipeline.setMeta((IPersistentMap)rollupPipelineMeta);
         rollupPipeline.bindRoot(new ch_projection_analysis$rollup_pipeline());
         Var projectionsForPeriod = projectionsForPeriodVar;
         projectionsForPeriod.setMeta((IPersistentMap)projectionsForPeriodMeta);
         projectionsForPeriod.bindRoot(new ch_projection_analysis$projections_for_period());
         Var skipProjection = skipProjectionVar;
         skipProjection.setMeta((IPersistentMap)skipProjectionMeta);
         skipProjection.bindRoot(new ch_projection_analysis$skip_projection());
         Var projectionWindowFromPipeline = projectionWindowFromPipelineVar;
         projectionWindowFromPipeline.setMeta((IPersistentMap)projectionWindowFromPipelineMeta);
         projectionWindowFromPipeline.bindRoot(new ch_projection_analysis$projection_window_from_pipeline());
         Var chProjectionWindow = chProjectionWindowVar;
         chProjectionWindow.setMeta((IPersistentMap)chProjectionWindowMeta);
         // This is the function the namespace :doc names as the single entry point.
         chProjectionWindow.bindRoot(new ch_projection_analysis$ch_projection_window());
         Var persistJsonFor = persistJsonForVar;
         persistJsonFor.setMeta((IPersistentMap)persistJsonForMeta);
         persistJsonFor.bindRoot(new ch_projection_analysis$persist_json_for());
         Var analyseWithWindowResults = analyseWithWindowResultsVar;
         analyseWithWindowResults.setMeta((IPersistentMap)analyseWithWindowResultsMeta);
         // This is the last of fifteen bindings. If an earlier step threw, this Var and any not
         // yet reached are left without their new root.
         analyseWithWindowResults.bindRoot(new ch_projection_analysis$analyse_ch_projection_with_window_results());
      } catch (Throwable thrown) {
         // rethrow never returns normally; the throw keyword only satisfies Java's flow analysis
         // for the catch block.
         throw rethrow(thrown);
      }

   }

   /**
    * Must run before load. It fills every static field, and RT.var creates the namespace if needed
    * before interning each Var in it.
    */
   public static void initConstants() {
      inNsVar = (Var)RT.var("clojure.core", "in-ns");
      // withMeta returns a new Symbol carrying the :doc map and leaves the interned symbol as it
      // was; the same text is kept separately in nsMeta.
      nsSymbol = (AFn)((IObj) Symbol.intern((String)null, "ixravan.delta.ch-projection-analysis")).withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "doc"), "Single entry point for prevented-decline CH projections from PR delta history.\n\n  `ch-projection-window` loads closed PR deltas, parses, aggregates by sliding window,\n  computes per-file counterfactual CH, and rolls up to codebase projections."}));
      nsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "doc"), "Single entry point for prevented-decline CH projections from PR delta history.\n\n  `ch-projection-window` loads closed PR deltas, parses, aggregates by sliding window,\n  computes per-file counterfactual CH, and rolls up to codebase projections."});
      clojureCoreSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
      chProjectionEnabledVar = (Var)RT.var("ixravan.delta.ch-projection-analysis", "ch-projection-enabled?");
      // Each Meta map lists keys and values alternately. Here :arglists is a list holding one
      // vector [project], so ch-projection-enabled? is recorded as taking one argument, followed
      // by :doc and the source-position keys :line, :column and :file.
      chProjectionEnabledMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "project"))})), RT.keyword((String)null, "doc"), "True when prevented-decline CH projections should be computed and merged.", RT.keyword((String)null, "line"), Integer.valueOf(20), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/delta/ch_projection_analysis.clj"});
      readProjectionWindowVar = (Var)RT.var("ixravan.delta.ch-projection-analysis", "read-projection-window");
      readProjectionWindowMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "analysis-path-fn"))}))})), RT.keyword((String)null, "doc"), "Return persisted CH projection results when the current analysis produced them.", RT.keyword((String)null, "line"), Integer.valueOf(25), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/delta/ch_projection_analysis.clj"});
      openPrVar = (Var)RT.var("ixravan.delta.ch-projection-analysis", "open-pr?");
      // :private true marks open-pr? private. Its arglist [open-prs {:keys [repo repo-id
      // external-review-id]}] records a second argument destructured from a map.
      openPrMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "open-prs"), RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "repo"), Symbol.intern((String)null, "repo-id"), Symbol.intern((String)null, "external-review-id"))}))})), RT.keyword((String)null, "line"), Integer.valueOf(30), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/delta/ch_projection_analysis.clj"});
      closedDeltaRunsVar = (Var)RT.var("ixravan.delta.ch-projection-analysis", "closed-delta-runs");
      // closed-delta-runs is recorded as taking two positional arguments, open-prs and pr-groups.
      closedDeltaRunsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "open-prs"), Symbol.intern((String)null, "pr-groups"))})), RT.keyword((String)null, "doc"), "Flatten delta runs from closed PRs only (open PRs excluded).", RT.keyword((String)null, "line"), Integer.valueOf(35), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/delta/ch_projection_analysis.clj"});
      preventionInputVar = (Var)RT.var("ixravan.delta.ch-projection-analysis", "prevention-input");
      preventionInputMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "files"))}))})), RT.keyword((String)null, "doc"), "Map per-file CH projection output to prevented-projection input.", RT.keyword((String)null, "line"), Integer.valueOf(44), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/delta/ch_projection_analysis.clj"});
      loadFullScanSamplesVar = (Var)RT.var("ixravan.delta.ch-projection-analysis", "load-full-scan-samples");
      loadFullScanSamplesMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "context"))})), RT.keyword((String)null, "line"), Integer.valueOf(51), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/delta/ch_projection_analysis.clj"});
      projectionWindowResultVar = (Var)RT.var("ixravan.delta.ch-projection-analysis", "projection-window-result");
      // The :as pipeline entry binds the whole argument map as pipeline, in addition to the three
      // destructured keys project, context and projections.
      projectionWindowResultMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "project"), Symbol.intern((String)null, "context"), Symbol.intern((String)null, "projections")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "pipeline")}))})), RT.keyword((String)null, "line"), Integer.valueOf(57), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/delta/ch_projection_analysis.clj"});
      windowPipelineVar = (Var)RT.var("ixravan.delta.ch-projection-analysis", "window-pipeline");
      windowPipelineMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "project"), Symbol.intern((String)null, "context"), Symbol.intern((String)null, "parsed-runs"))})), RT.keyword((String)null, "doc"), "In-window parsed runs, observations, and period rows for CH projection.", RT.keyword((String)null, "line"), Integer.valueOf(64), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/delta/ch_projection_analysis.clj"});
      rollupPipelineVar = (Var)RT.var("ixravan.delta.ch-projection-analysis", "rollup-pipeline");
      rollupPipelineMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "pipeline"), Symbol.intern((String)null, "per-file-output"))})), RT.keyword((String)null, "doc"), "Attach rollup inputs and projections to the in-window pipeline context.", RT.keyword((String)null, "line"), Integer.valueOf(75), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/delta/ch_projection_analysis.clj"});
      projectionsForPeriodVar = (Var)RT.var("ixravan.delta.ch-projection-analysis", "projections-for-period");
      // projections-for-period takes one map; it destructures period-input and keeps the whole map
      // as pipeline.
      projectionsForPeriodMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "period-input")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "pipeline")}))})), RT.keyword((String)null, "doc"), "Per-file CH and codebase rollups when period input has gate-impacted files.", RT.keyword((String)null, "line"), Integer.valueOf(90), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/delta/ch_projection_analysis.clj"});
      skipProjectionVar = (Var)RT.var("ixravan.delta.ch-projection-analysis", "skip-projection");
      skipProjectionMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "message"))})), RT.keyword((String)null, "line"), Integer.valueOf(98), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/delta/ch_projection_analysis.clj"});
      projectionWindowFromPipelineVar = (Var)RT.var("ixravan.delta.ch-projection-analysis", "projection-window-from-pipeline");
      projectionWindowFromPipelineMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "context"), Symbol.intern((String)null, "pipeline"))})), RT.keyword((String)null, "doc"), "Return projection window results for a built pipeline, or nil when prerequisites are missing.", RT.keyword((String)null, "line"), Integer.valueOf(103), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/delta/ch_projection_analysis.clj"});
      chProjectionWindowVar = (Var)RT.var("ixravan.delta.ch-projection-analysis", "ch-projection-window");
      // The :doc for ch-projection-window lists four cases that return nil: feature flag off, no
      // delta storage, no gate-impacted files in the window, or a missing full-scan CSV.
      chProjectionWindowMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "project"), Symbol.intern((String)null, "context"), Symbol.intern((String)null, "delta-storage"))})), RT.keyword((String)null, "doc"), "Load closed PR deltas → parse → period aggregate → per-file CH → codebase rollups.\n\n  Returns nil when the feature flag is off, delta storage is absent, there are no\n  gate-impacted files in the window, or the full-scan CSV is missing.", RT.keyword((String)null, "line"), Integer.valueOf(116), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/delta/ch_projection_analysis.clj"});
      persistJsonForVar = (Var)RT.var("ixravan.delta.ch-projection-analysis", "persist-json-for");
      // persist-json-for is recorded with three arguments. The first is a map destructured for
      // analysis-path-fn and bound whole as _context, followed by results and
      // destination-file-name.
      persistJsonForMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "analysis-path-fn")), RT.keyword((String)null, "as"), Symbol.intern((String)null, "_context")}), Symbol.intern((String)null, "results"), Symbol.intern((String)null, "destination-file-name"))})), RT.keyword((String)null, "line"), Integer.valueOf(136), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/delta/ch_projection_analysis.clj"});
      analyseWithWindowResultsVar = (Var)RT.var("ixravan.delta.ch-projection-analysis", "analyse-ch-projection-with-window-results");
      analyseWithWindowResultsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "project"), Symbol.intern((String)null, "context"), Symbol.intern((String)null, "delta-storage"))})), RT.keyword((String)null, "doc"), "Compute and persist `ch_projection_window.json` when projections are available.", RT.keyword((String)null, "line"), Integer.valueOf(140), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "ixravan/delta/ch_projection_analysis.clj"});
   }

   // Throws any throwable unchecked, so load() needs no throws clause.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased at runtime, so the cast checks nothing and the original throwable is thrown
      // unchanged. The RuntimeException return type lets callers write throw rethrow(...).
      throw (T) thrown;
   }

   static {
      // Fields must be filled before load reads them.
      initConstants();
      // pushNSandLoader pushes thread bindings, including the current namespace and this class's
      // loader, that in-ns and the loading steps rely on.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixravan.delta.ch_projection_analysis__init").getClassLoader());
      try {
         load();
      } finally {
         // Runs in finally so the pushed bindings are removed from this thread even when load
         // throws.
         Var.popThreadBindings();
      }
   }
}
