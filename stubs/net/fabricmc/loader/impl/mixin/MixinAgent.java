// Stand-in for Fabric Loader: java agent and Mixin service, applying the mixins to the classes as they load.
package net.fabricmc.loader.impl.mixin;

import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.security.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

@SuppressWarnings("deprecation") // wire() and getClassPath() are deprecated in Mixin but still called
public final class MixinAgent extends MixinServiceAbstract
        implements IClassProvider, IClassBytecodeProvider, IClassTracker, ClassFileTransformer {
    private final Set<String> loaded = ConcurrentHashMap.newKeySet(); // internal names of the classes seen
    private final ThreadLocal<Boolean> busy = ThreadLocal.withInitial(() -> false);
    private IConsumer<Phase> phases;
    private IMixinTransformer mixin;

    // Agent argument "client" selects the client side; otherwise the server.
    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide("client".equals(args) ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        // A config needs "required": true, or a mixin that does not apply is only a warning.
        for (String config : FabricLoaderImpl.strings(FabricLoaderImpl.modJsons(), null, "mixins")) Mixins.addConfiguration(config);
        MixinAgent agent = (MixinAgent) MixinService.getService();
        agent.phases.accept(Phase.DEFAULT);
        agent.mixin = agent.getInternal(IMixinTransformerFactory.class).createTransformer();
        inst.addTransformer(agent);
    }

    // Only the project's classes (target/classes, target/test-classes): not the JDK's nor a jar's.
    public byte[] transform(Module module, ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        CodeSource cs = domain == null ? null : domain.getCodeSource();
        if (name == null || redefined != null || loader == null || cs == null || cs.getLocation() == null
                || !cs.getLocation().getPath().endsWith("/") || busy.get()) return null;
        loaded.add(name);
        busy.set(true);
        try {
            byte[] out = mixin.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
            return out == null || Arrays.equals(out, bytes) ? null : out;
        } catch (Throwable t) {
            // The JVM would ignore this and load the class untransformed: print it, and make the class fail to load.
            System.err.println("Mixin could not transform " + name + ":");
            t.printStackTrace();
            return new byte[1];
        } finally {
            busy.set(false);
        }
    }

    @Override
    public void wire(Phase phase, IConsumer<Phase> consumer) {
        super.wire(phase, consumer);
        phases = consumer;
    }

    // Warnings and errors only (to stderr): INFO would go to stdout, the server's output and surefire's channel.
    @Override
    protected ILogger createLogger(String name) {
        return new LoggerAdapterConsole(name) {
            public void log(Level level, String message, Object... params) {
                if (level.compareTo(Level.WARN) <= 0) super.log(level, message, params);
            }

            public void log(Level level, String message, Throwable t) {
                if (level.compareTo(Level.WARN) <= 0) super.log(level, message, t);
            }
        };
    }

    public String getName() { return "StandInLoader"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return this; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }

    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
        return Class.forName(name, init, ClassLoader.getSystemClassLoader());
    }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }

    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean run) throws ClassNotFoundException, IOException { return getClassNode(name, run, 0); }
    // The raw bytes from the class path (JDK classes included), untransformed.
    public ClassNode getClassNode(String name, boolean run, int flags) throws ClassNotFoundException, IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, flags);
            return node;
        }
    }

    public void registerInvalidClass(String name) {}
    public boolean isClassLoaded(String name) { return loaded.contains(name.replace('.', '/')); }
    public String getClassRestrictions(String name) { return ""; }
}
