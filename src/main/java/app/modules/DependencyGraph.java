/*
 * Builds the whole provider graph in its constructor. Each field is a Provider made from a factory
 * that receives other providers, and nearly all are wrapped in DoubleCheck so that each yields one
 * shared instance. The ServiceBridge and TaskRunner providers are needed by factories built before
 * their own implementations can exist. They therefore start as empty DelegatingProviders that are
 * passed along, and their delegates are filled in later in the constructor. Each delegate is set
 * exactly once; a second assignment throws IllegalStateException. Factory classes used for several
 * fields are told apart by their trailing number.
 */
package app.modules;

import android.content.Context;

import java.util.concurrent.Executor;

import common.HashHelper;
import common.HashHelperFactory;
import app.review.internal.DelegatingProvider;
import internal.DoubleCheck;
import app.review.internal.Provider;
import pool.FixedPool;
import pool.SingleThreadPool;

public final class DependencyGraph {
    public final DependencyModule module;
    public Provider<Context> contextProvider;
    public Provider<SettingsStore> settingsProvider;
    public Provider<SessionManager> sessionProvider;
    public Provider<StateStore> storeProvider;
    public Provider<ServiceManager> serviceManagerProvider;
    public Provider<String> nameProvider;
    public Provider<ServiceBridge> callbackProvider;
    public Provider<Executor> executorProvider;
    public Provider<SharedChunk> chunkProvider;
    public Provider<TaskRunner> packTaskProvider;
    public Provider<PackManager> managerProvider;
    public Provider<StatusListener> listenerProvider;
    public Provider<PackFiles> fileProvider;
    public Provider<DownloadTracker> downloadProvider;
    public Provider<HashHelper> hashProvider;
    public Provider<ServiceHelper> serviceProvider;
    public Provider<Coordinator> coordinatorProvider;
    public Provider<ClockHolder> clockProvider;
    public Provider<Launcher> launcherProvider;

    public DependencyGraph(DependencyModule module) {
        this.module = module;
        // The context provider is the root of the graph and, unlike most others, is not wrapped in
        // DoubleCheck.
        ContextFactory contextFactory = (ContextFactory) (this.contextProvider = new ContextFactory(module));
        Provider settings = new SingleArgFactory(contextFactory, 2);
        Object uninitialized = DoubleCheck.UNINITIALIZED;
        // The instanceof check avoids wrapping a provider in a second DoubleCheck when it is
        // already one; the same pattern repeats for each field below.
        if (!(settings instanceof DoubleCheck)) {
            settings = new DoubleCheck<>(settings);
        }
        this.settingsProvider = settings;
        Provider session = new TwoArgFactory(contextProvider, settings, 1);
        sessionProvider = !(session instanceof DoubleCheck) ? new DoubleCheck<>(session) : session;
        // StateStoreFactory.instance is a static shared factory; wrapping it here gives this graph
        // its own DoubleCheck around it.
        Provider store = StateStoreFactory.instance;
        if (!(store instanceof DoubleCheck)) {
            store = new DoubleCheck<>(store);
        }
        storeProvider = store;
        Provider serviceManager = new TwoArgFactory(contextProvider, store, 0);
        this.serviceManagerProvider = !(serviceManager instanceof DoubleCheck) ? new DoubleCheck<>(serviceManager) : serviceManager;
        Provider name = new SingleArgFactory(contextProvider, 4);
        this.nameProvider = !(name instanceof DoubleCheck) ? new DoubleCheck<>(name) : name;
        // Left empty so the chunk, pack manager, download, service and coordinator factories can
        // take it now. Its ServiceBridge delegate is only installed near the end, after the
        // providers it depends on exist.
        this.callbackProvider = new DelegatingProvider<>();
        SingleThreadPool executorFactory = ExecutorFactory.instance;
        Provider executor;
        if ((Object) executorFactory instanceof DoubleCheck) {
            executor = executorFactory;
        } else {
            executor = new DoubleCheck<>(executorFactory);
        }
        this.executorProvider = executor;
        // The executor provider is passed both to this factory and to the later task runner and
        // launcher factories, so they share one executor provider.
        Provider chunk = new FourArgFactory(sessionProvider, callbackProvider, storeProvider, executor, 1);
        this.chunkProvider = !(chunk instanceof DoubleCheck) ? new DoubleCheck<>(chunk) : chunk;
        // Also starts empty, because the pack manager factory needs it before the task runner,
        // which depends on the coordinator, can be built.
        DelegatingProvider taskRunnerDelegate = (DelegatingProvider) (this.packTaskProvider = new DelegatingProvider<>());
        Provider manager = new FourArgFactory(sessionProvider, callbackProvider, taskRunnerDelegate, storeProvider, 0);
        this.managerProvider = !(manager instanceof DoubleCheck) ? new DoubleCheck<>(manager) : manager;
        Provider listener = new SingleArgFactory(sessionProvider, 3);
        this.listenerProvider = !(listener instanceof DoubleCheck) ? new DoubleCheck<>(listener) : listener;
        Provider files = new SingleArgFactory(sessionProvider, 1);
        this.fileProvider = !(files instanceof DoubleCheck) ? new DoubleCheck<>(files) : files;
        Provider download = new DownloadTrackerFactory(sessionProvider, callbackProvider, chunkProvider, executorProvider, storeProvider);
        this.downloadProvider = !(download instanceof DoubleCheck) ? new DoubleCheck<>(download) : download;
        Provider hash = HashHelperFactory.instance;
        if (!(hash instanceof DoubleCheck)) {
            hash = new DoubleCheck<>(hash);
        }
        this.hashProvider = hash;
        Provider service = new ThreeArgFactory(sessionProvider, callbackProvider, hash, 1);
        this.serviceProvider = !(service instanceof DoubleCheck) ? new DoubleCheck<>(service) : service;
        Provider bridgeDependent = new SingleArgFactory(callbackProvider, 0);
        // This provider and the one below are kept in local variables only; they are passed into
        // the coordinator factory and are not otherwise reachable from the graph.
        Provider bridgeDependentProvider = !(bridgeDependent instanceof DoubleCheck) ? new DoubleCheck<>(bridgeDependent) : bridgeDependent;
        ThreeArgFactory chunkDependent = new ThreeArgFactory(chunkProvider, sessionProvider, bridgeDependentProvider, 0);
        Provider chunkDependentProvider = (Object) chunkDependent instanceof DoubleCheck ? chunkDependent : new DoubleCheck<>(chunkDependent);
        Provider coordinator = new EightArgFactory(chunkProvider, callbackProvider, managerProvider, listenerProvider,
                fileProvider, downloadProvider, serviceProvider, chunkDependentProvider, 0);
        this.coordinatorProvider = !(coordinator instanceof DoubleCheck) ? new DoubleCheck<>(coordinator) : coordinator;
        Provider clock = ClockHolderFactory.instance;
        this.clockProvider = !(clock instanceof DoubleCheck) ? new DoubleCheck<>(clock) : clock;
        FixedPool fixedPool = ExecutorHolder.instance;
        // The static FixedPool from ExecutorHolder is wrapped locally and given only to the task
        // runner factory.
        Provider poolProvider = (Object) fixedPool instanceof DoubleCheck ? fixedPool : new DoubleCheck<>(fixedPool);
        Provider taskRunner = new TaskRunnerFactory(contextProvider, chunkProvider, coordinatorProvider, callbackProvider,
                storeProvider, clockProvider, hashProvider, executorProvider, poolProvider);
        if (!(taskRunner instanceof DoubleCheck)) {
            taskRunner = new DoubleCheck<>(taskRunner);
        }
        DelegatingProvider taskRunnerFactory = (DelegatingProvider) packTaskProvider;
        // Guards the one-time fill: if anything had already set the delegate, construction fails
        // instead of silently replacing it.
        if (taskRunnerFactory.delegate != null) {
            throw new IllegalStateException();
        }
        taskRunnerFactory.delegate = taskRunner;
        // By this point packTaskProvider has its delegate, though the factory only holds the
        // provider and does not need the delegate yet.
        Provider settingsDependent = new SixArgFactory(nameProvider, packTaskProvider, storeProvider, contextProvider,
                settingsProvider, executorProvider);
        Provider settingsDependentProvider = !(settingsDependent instanceof DoubleCheck) ? new DoubleCheck<>(settingsDependent) : settingsDependent;
        // The bridge depends, through the six-argument factory and packTaskProvider, on the task
        // runner, which in turn takes callbackProvider. Installing it as that provider's delegate
        // closes the cycle.
        Provider bridge = new ThreeArgFactory(contextProvider, serviceManagerProvider, settingsDependentProvider, 2);
        if (!(bridge instanceof DoubleCheck)) {
            bridge = new DoubleCheck<>(bridge);
        }
        DelegatingProvider bridgeFactory = (DelegatingProvider) callbackProvider;
        if (bridgeFactory.delegate != null) {
            throw new IllegalStateException();
        }
        bridgeFactory.delegate = bridge;
        SingleArgFactory contextDependent = new SingleArgFactory(contextProvider, 5);
        Provider contextDependentProvider = (Object) contextDependent instanceof DoubleCheck ? contextDependent : new DoubleCheck<>(contextDependent);
        // Built after both delegates are set. It takes packTaskProvider and callbackProvider
        // directly along with a DoubleCheck-wrapped context-based provider.
        Provider launcher = new EightArgFactory(sessionProvider, callbackProvider, packTaskProvider, contextDependentProvider,
                chunkProvider, storeProvider, clockProvider, executorProvider, 1);
        if (!(launcher instanceof DoubleCheck)) {
            launcher = new DoubleCheck<>(launcher);
        }
        launcherProvider = launcher;
        if ((Object) new TwoArgFactory(launcher, contextProvider, 2) instanceof DoubleCheck) {}
    }
}
