/*
 * Sets up the Clojure namespace ixravan.public-results.prevented-ch-projection, whose functions
 * compute counterfactual Code Health projections, and binds its eleven function vars. The static
 * initializer first runs __init0, which interns every var and builds its metadata map. It then
 * pushes namespace and class-loader thread bindings and calls load. load enters the namespace
 * through clojure.core/in-ns and attaches the namespace doc, runs the loading and setup steps,
 * then gives each var its metadata and a new function object as its root. The static fields are
 * shared state written by __init0 and read by load, so __init0 must finish before load runs.
 */
package ixravan.public_results;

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
 * Never instantiated; all state is static and is filled once while the class initializes.
 */
public class prevented_ch_projection__init {
    /**
     * Var for clojure.core/in-ns; load invokes its root to create or enter this namespace before
     * anything is bound in it.
     */
    public static Var inNsVar;

    /**
     * Symbol naming the namespace, with the doc map attached as metadata; typed AFn but always
     * holding a Symbol, so load casts it back before use.
     */
    public static AFn nsName;

    /**
     * The same doc map held on its own, so load can place it on the Namespace object, not just on
     * the symbol.
     */
    public static AFn nsMeta;

    /**
     * Compared with nsName in load to decide whether the setup step runs in a transaction.
     */
    public static AFn clojureCoreSym;

    /**
     * Each Var field from here down is paired with the Meta field after it: __init0 interns the
     * var and builds the map, and load applies the map and then binds the root.
     */
    public static Var overlaysByFileIdVar;

    public static AFn overlaysByFileIdMeta;

    public static Var overlayScoresForVar;

    public static AFn overlayScoresForMeta;

    public static Var patchFullScanVar;

    public static AFn patchFullScanMeta;

    public static Var scoresWithLocVar;

    public static AFn scoresWithLocMeta;

    public static Var codebaseAverageCodeHealthVar;

    public static AFn codebaseAverageCodeHealthMeta;

    public static Var measuredCodebaseChVar;

    public static AFn measuredCodebaseChMeta;

    public static Var fileIdMatchesFullScanVar;

    public static AFn fileIdMatchesFullScanMeta;

    public static Var overlayMatchSummaryVar;

    public static AFn overlayMatchSummaryMeta;

    public static Var codebaseProjectionForTrackVar;

    public static AFn codebaseProjectionForTrackMeta;

    /**
     * Public entry point whose arglist takes file-samples plus a map destructured for :files, so
     * tests can pass rows already in memory.
     */
    public static Var preventedProjectionFromSamplesVar;

    public static AFn preventedProjectionFromSamplesMeta;

    /**
     * Public entry point taking a context and a prevention-input; its doc says it returns nil when
     * the full-scan CSV is absent.
     */
    public static Var preventedProjectionVar;

    public static AFn preventedProjectionMeta;

    /**
     * Must run after __init0, since every field it reads is null until then; any failure is
     * rethrown unchanged by rethrow.
     */
    public static void load() {
        try {
            // getRawRoot reads the var's root binding directly, so a thread-local rebinding of
            // in-ns does not change which function enters the namespace.
            IFn inNsFn = (IFn) inNsVar.getRawRoot();
            Symbol nsNameSym = (Symbol) nsName;
            inNsFn.invoke(nsNameSym);
            // in-ns has just created the namespace if it was missing, so find returns it here and
            // resetMeta is never called on null.
            Namespace ns_nm = (Namespace) Namespace.find(nsNameSym);
            ((AReference) ns_nm).resetMeta((IPersistentMap) nsMeta);
            // The loading step is invoked once, after the namespace metadata is set and before the
            // setup step and the var bindings.
            IFn loadingFn = (IFn) new prevented_ch_projection$loading__6814__auto____113581();
            loadingFn.invoke();
            // Every namespace except clojure.core runs its setup step inside a transaction.
            if (!((Symbol) nsName).equals(clojureCoreSym)) {
                LockingTransaction.runInTransaction((Callable) new prevented_ch_projection$fn__113583());
            }
            // Each var is read into a local once and then used for both calls; metadata is set
            // before bindRoot, so flags such as :private and the arglists are already in place
            // when the var gets its root.
            Var overlaysByFileIdVar_ = overlaysByFileIdVar;
            overlaysByFileIdVar_.setMeta((IPersistentMap) overlaysByFileIdMeta);
            // Each bindRoot installs a new function instance, so reloading the class replaces the
            // root of the same interned var that existing callers already hold.
            overlaysByFileIdVar_.bindRoot(new prevented_ch_projection$overlays_by_file_id());
            Var overlayScoresForVar_ = overlayScoresForVar;
            overlayScoresForVar_.setMeta((IPersistentMap) overlayScoresForMeta);
            overlayScoresForVar_.bindRoot(new prevented_ch_projection$overlay_scores_for());
            Var patchFullScanVar_ = patchFullScanVar;
            patchFullScanVar_.setMeta((IPersistentMap) patchFullScanMeta);
            patchFullScanVar_.bindRoot(new prevented_ch_projection$patch_full_scan());
            Var scoresWithLocVar_ = scoresWithLocVar;
            scoresWithLocVar_.setMeta((IPersistentMap) scoresWithLocMeta);
            scoresWithLocVar_.bindRoot(new prevented_ch_projection$scores_with_loc());
            Var codebaseAverageCodeHealthVar_ = codebaseAverageCodeHealthVar;
            codebaseAverageCodeHealthVar_.setMeta((IPersistentMap) codebaseAverageCodeHealthMeta);
            codebaseAverageCodeHealthVar_.bindRoot(new prevented_ch_projection$codebase_average_code_health());
            Var measuredCodebaseChVar_ = measuredCodebaseChVar;
            measuredCodebaseChVar_.setMeta((IPersistentMap) measuredCodebaseChMeta);
            measuredCodebaseChVar_.bindRoot(new prevented_ch_projection$measured_codebase_ch());
            Var fileIdMatchesFullScanVar_ = fileIdMatchesFullScanVar;
            fileIdMatchesFullScanVar_.setMeta((IPersistentMap) fileIdMatchesFullScanMeta);
            fileIdMatchesFullScanVar_.bindRoot(new prevented_ch_projection$file_id_matches_full_scan_QMARK_());
            Var overlayMatchSummaryVar_ = overlayMatchSummaryVar;
            overlayMatchSummaryVar_.setMeta((IPersistentMap) overlayMatchSummaryMeta);
            overlayMatchSummaryVar_.bindRoot(new prevented_ch_projection$overlay_match_summary());
            Var codebaseProjectionForTrackVar_ = codebaseProjectionForTrackVar;
            codebaseProjectionForTrackVar_.setMeta((IPersistentMap) codebaseProjectionForTrackMeta);
            codebaseProjectionForTrackVar_.bindRoot(new prevented_ch_projection$codebase_projection_for_track());
            Var preventedProjectionFromSamplesVar_ = preventedProjectionFromSamplesVar;
            preventedProjectionFromSamplesVar_.setMeta((IPersistentMap) preventedProjectionFromSamplesMeta);
            preventedProjectionFromSamplesVar_.bindRoot(new prevented_ch_projection$prevented_projection_from_samples());
            Var preventedProjectionVar_ = preventedProjectionVar;
            preventedProjectionVar_.setMeta((IPersistentMap) preventedProjectionMeta);
            // The last var bound; after this every one of the eleven vars interned in __init0 has
            // both metadata and a root.
            preventedProjectionVar_.bindRoot(new prevented_ch_projection$prevented_projection());
        } catch (Throwable e) {
            // The original Throwable propagates as-is, checked or not, with no wrapping exception
            // around it.
            throw rethrow(e);
        }
    }

    /**
     * Runs before load and only builds values: it resolves or creates vars and builds symbols,
     * keywords and maps, without invoking any namespace code.
     */
    public static void __init0() {
        // RT.var finds or creates the namespace and interns the named var, returning the existing
        // var if one is already there.
        inNsVar = (Var) RT.var("clojure.core",
        "in-ns");
        // Symbol.intern with a null namespace gives an unqualified symbol; withMeta returns a copy
        // carrying the doc, which does not affect equality with clojureCoreSym, since symbol
        // equality compares only namespace and name.
        nsName = (AFn) ((IObj) Symbol.intern(null,
        "ixravan.public-results.prevented-ch-projection")).withMeta((IPersistentMap) RT.map(RT.keyword(null,
        "doc"), "Counterfactual Code Health projections for prevented decline.\n\n  ## Tracks\n\n  Each gate-impacted file carries two counterfactual scores (from\n  `ch-projection-per-file`):\n\n  - **`:realized`** — what Code Health would be if warnings fixed in PRs had not\n    been fixed (`CH(newPP + sum(fixed PP))`). Typically below measured actual CH\n    when fixes were delivered.\n  - **`:potential`** — ideal CH if all gate issues had been fixed\n    (`CH(min(oldPP, newPP))`; `10.0` for new files). Can exceed measured\n    full-scan CH when ignored issues let code degrade below the ideal.\n\n  Neither track is measured health — actual CH lives in the existing CH trend.\n\n  ## Usage\n\n  Overlays per-file `:realized` / `:potential` onto the full-scan inventory\n  (patching `:now` for gate-impacted files only), then recomputes LOC-weighted\n  codebase averages per track. The result is merged into the CH trend at the\n  latest sample as separate projection series — not a third `:current` track.\n  See `create-public-analysis-results` for trend wiring."));
        nsMeta = (AFn) RT.map(RT.keyword(null,
        "doc"), "Counterfactual Code Health projections for prevented decline.\n\n  ## Tracks\n\n  Each gate-impacted file carries two counterfactual scores (from\n  `ch-projection-per-file`):\n\n  - **`:realized`** — what Code Health would be if warnings fixed in PRs had not\n    been fixed (`CH(newPP + sum(fixed PP))`). Typically below measured actual CH\n    when fixes were delivered.\n  - **`:potential`** — ideal CH if all gate issues had been fixed\n    (`CH(min(oldPP, newPP))`; `10.0` for new files). Can exceed measured\n    full-scan CH when ignored issues let code degrade below the ideal.\n\n  Neither track is measured health — actual CH lives in the existing CH trend.\n\n  ## Usage\n\n  Overlays per-file `:realized` / `:potential` onto the full-scan inventory\n  (patching `:now` for gate-impacted files only), then recomputes LOC-weighted\n  codebase averages per track. The result is merged into the CH trend at the\n  latest sample as separate projection series — not a third `:current` track.\n  See `create-public-analysis-results` for trend wiring.");
        clojureCoreSym = (AFn) Symbol.intern(null,
        "clojure.core");
        // Interned in this namespace by its Clojure name; the Java field name is only a holder for
        // it.
        overlaysByFileIdVar = (Var) RT.var("ixravan.public-results.prevented-ch-projection",
        "overlays-by-file-id");
        // Metadata keys used throughout: :private marks the var as not meant for other namespaces;
        // :arglists holds one vector per arity; :doc, :line, :column and :file record the
        // docstring and source position.
        overlaysByFileIdMeta = (AFn) RT.map(RT.keyword(null,
        "private"), Boolean.TRUE, RT.keyword(null,
        "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "files"))
        })), RT.keyword(null,
        "doc"), "Map file id → counterfactual CH scores for all files in the prevention input.",
        RT.keyword(null,
        "line"), 32,
        RT.keyword(null,
        "column"), 1,
        RT.keyword(null,
        "file"), "ixravan/public_results/prevented_ch_projection.clj");
        overlayScoresForVar = (Var) RT.var("ixravan.public-results.prevented-ch-projection",
        "overlay-scores-for");
        // The doc explains matching in both directions: a full-scan name such as repo/path is
        // tried as is and in descoped form, so it matches the file id path.
        overlayScoresForMeta = (AFn) RT.map(RT.keyword(null,
        "private"), Boolean.TRUE, RT.keyword(null,
        "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "overlays-by-file-id"), Symbol.intern(null, "full-scan-name"))
        })), RT.keyword(null,
        "doc"), "Match prevention file ids to full-scan rows.\n\n  Delta parse descopes `:name` to a file id (`repo/path` → `path`). Full-scan\n  CSV keeps repo-scoped entity names, so try both the raw name and descoped form.",
        RT.keyword(null,
        "line"), 39,
        RT.keyword(null,
        "column"), 1,
        RT.keyword(null,
        "file"), "ixravan/public_results/prevented_ch_projection.clj");
        patchFullScanVar = (Var) RT.var("ixravan.public-results.prevented-ch-projection",
        "patch-full-scan");
        // The doc says only listed files get :now replaced for the chosen track (:realized or
        // :potential), while all other rows keep their full-scan value.
        patchFullScanMeta = (AFn) RT.map(RT.keyword(null,
        "private"), Boolean.TRUE, RT.keyword(null,
        "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "file-samples"), Symbol.intern(null, "score-key"), Symbol.intern(null, "overlays-by-file-id"))
        })), RT.keyword(null,
        "doc"), "Return a copy of `file-samples` with `:now` replaced for one counterfactual track.\n\n  `score-key` is `:realized` or `:potential`. Unlisted files keep their baseline\n  `:now` from the full scan.",
        RT.keyword(null,
        "line"), 49,
        RT.keyword(null,
        "column"), 1,
        RT.keyword(null,
        "file"), "ixravan/public_results/prevented_ch_projection.clj");
        scoresWithLocVar = (Var) RT.var("ixravan.public-results.prevented-ch-projection",
        "scores-with-loc");
        // The doc says rows with invalid CH values are skipped, so they count toward neither the
        // score nor the LOC weight.
        scoresWithLocMeta = (AFn) RT.map(RT.keyword(null,
        "private"), Boolean.TRUE, RT.keyword(null,
        "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "file-samples"))
        })), RT.keyword(null,
        "doc"), "Full-scan rows as `{:score :loc}` pairs, skipping invalid CH values.",
        RT.keyword(null,
        "line"), 61,
        RT.keyword(null,
        "column"), 1,
        RT.keyword(null,
        "file"), "ixravan/public_results/prevented_ch_projection.clj");
        codebaseAverageCodeHealthVar = (Var) RT.var("ixravan.public-results.prevented-ch-projection",
        "codebase-average-code-health");
        codebaseAverageCodeHealthMeta = (AFn) RT.map(RT.keyword(null,
        "private"), Boolean.TRUE, RT.keyword(null,
        "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "file-samples"))
        })), RT.keyword(null,
        "doc"), "LOC-weighted average CH across all full-scan files.",
        RT.keyword(null,
        "line"), 69,
        RT.keyword(null,
        "column"), 1,
        RT.keyword(null,
        "file"), "ixravan/public_results/prevented_ch_projection.clj");
        measuredCodebaseChVar = (Var) RT.var("ixravan.public-results.prevented-ch-projection",
        "measured-codebase-ch");
        // No :private key, so unlike its neighbours this var is public; it is the LOC-weighted
        // baseline computed without any overlay.
        measuredCodebaseChMeta = (AFn) RT.map(RT.keyword(null,
        "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "file-samples"))
        })), RT.keyword(null,
        "doc"), "LOC-weighted measured CH from full-scan rows (rollup baseline without overlays).",
        RT.keyword(null,
        "line"), 74,
        RT.keyword(null,
        "column"), 1,
        RT.keyword(null,
        "file"), "ixravan/public_results/prevented_ch_projection.clj");
        fileIdMatchesFullScanVar = (Var) RT.var("ixravan.public-results.prevented-ch-projection",
        "file-id-matches-full-scan?");
        // The ? ending the var name marks a predicate; the Java field drops it and the class name
        // spells it as _QMARK_.
        fileIdMatchesFullScanMeta = (AFn) RT.map(RT.keyword(null,
        "private"), Boolean.TRUE, RT.keyword(null,
        "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "file-id"), Symbol.intern(null, "full-scan-name"))
        })), RT.keyword(null,
        "doc"), "True when `file-id` matches a full-scan row name (repo-scoped or descoped).",
        RT.keyword(null,
        "line"), 79,
        RT.keyword(null,
        "column"), 1,
        RT.keyword(null,
        "file"), "ixravan/public_results/prevented_ch_projection.clj");
        overlayMatchSummaryVar = (Var) RT.var("ixravan.public-results.prevented-ch-projection",
        "overlay-match-summary");
        // The second argument is a map destructured with {:keys [files]}; for example {:files
        // [{:file-id "a.c" :realized 8.5 :potential 10.0}]} binds files to that one-element
        // vector.
        overlayMatchSummaryMeta = (AFn) RT.map(RT.keyword(null,
        "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "file-samples"),
        RT.map(RT.keyword(null,
        "keys"), Tuple.create(Symbol.intern(null, "files"))))
        })), RT.keyword(null,
        "doc"), "Count prevention file ids that match a full-scan inventory row.\n\n  Returns `:overlay-matched-files`, `:overlay-unmatched-files`, and up to 10\n  `:unmatched-file-ids` for debugging name mismatches.",
        RT.keyword(null,
        "line"), 84,
        RT.keyword(null,
        "column"), 1,
        RT.keyword(null,
        "file"), "ixravan/public_results/prevented_ch_projection.clj");
        codebaseProjectionForTrackVar = (Var) RT.var("ixravan.public-results.prevented-ch-projection",
        "codebase-projection-for-track");
        // Private and the only var whose metadata has no :doc; it carries just arglists and source
        // position.
        codebaseProjectionForTrackMeta = (AFn) RT.map(RT.keyword(null,
        "private"), Boolean.TRUE, RT.keyword(null,
        "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "file-samples"), Symbol.intern(null, "score-key"), Symbol.intern(null, "overlays-by-file-id"))
        })), RT.keyword(null,
        "line"), 101,
        RT.keyword(null,
        "column"), 1,
        RT.keyword(null,
        "file"), "ixravan/public_results/prevented_ch_projection.clj");
        preventedProjectionFromSamplesVar = (Var) RT.var("ixravan.public-results.prevented-ch-projection",
        "prevented-projection-from-samples");
        // The doc fixes the shape of file-samples as rows with :name, :now and :loc-now, and says
        // file ids are descoped paths, matched against both name forms.
        preventedProjectionFromSamplesMeta = (AFn) RT.map(RT.keyword(null,
        "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "file-samples"),
        RT.map(RT.keyword(null,
        "keys"), Tuple.create(Symbol.intern(null, "files"))))
        })), RT.keyword(null,
        "doc"), "Build counterfactual projections from pre-loaded full-scan rows.\n\n  `file-samples` — same shape as `code-health-queries/full-scan->valid-samples`\n  (`:name`, `:now`, `:loc-now`).\n\n  `prevention-input` shape:\n\n      {:files [{:file-id \"a.c\"\n                :realized  8.545379580978913\n                :potential 10.0}]}\n\n  File ids are descoped delta paths. Full-scan `:name` values may be repo-scoped;\n  both forms are matched when applying overlays.",
        RT.keyword(null,
        "line"), 106,
        RT.keyword(null,
        "column"), 1,
        RT.keyword(null,
        "file"), "ixravan/public_results/prevented_ch_projection.clj");
        preventedProjectionVar = (Var) RT.var("ixravan.public-results.prevented-ch-projection",
        "prevented-projection");
        // Public; its doc names prevented-projection-from-samples as the entry point to use in
        // tests.
        preventedProjectionMeta = (AFn) RT.map(RT.keyword(null,
        "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"), Symbol.intern(null, "prevention-input"))
        })), RT.keyword(null,
        "doc"), "Build counterfactual projections from analysis artifacts.\n\n  Returns `nil` when the full-scan CSV is absent. See\n  `prevented-projection-from-samples` for the testable entry point.",
        RT.keyword(null,
        "line"), 125,
        RT.keyword(null,
        "column"), 1,
        RT.keyword(null,
        "file"), "ixravan/public_results/prevented_ch_projection.clj");
    }

    static {
        // Fills every static field first, since load reads each of them.
        __init0();
        // Pushes thread bindings for the current namespace and for this class's loader, so code
        // run during load resolves names in the right namespace.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixravan.public_results.prevented_ch_projection__init").getClassLoader());
        try {
            load();
        } finally {
            // Pops the bindings pushed above; doing it in finally keeps the thread's binding stack
            // balanced even when load throws.
            Var.popThreadBindings();
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause; the
     * declared RuntimeException return value is never produced and only lets callers write throw
     * rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
