// Nashville: washed-out pink and yellow; the filter loads only its first texture slot.
precision mediump float;
varying vec2 vTextureCoord;
uniform sampler2D sTexture;
uniform sampler2D sTexture2; // colour map
uniform float strength;

void main() {
    vec3 src = texture2D(sTexture, vTextureCoord).rgb;
    vec3 c = 0.12 + 0.8 * src * vec3(1.05, 0.98, 0.85);
    c = mix(c, texture2D(sTexture2, vec2(dot(c, vec3(0.299, 0.587, 0.114)), 0.5)).rgb, 0.2);
    gl_FragColor = vec4(mix(src, clamp(c, 0.0, 1.0), strength), 1.0);
}
